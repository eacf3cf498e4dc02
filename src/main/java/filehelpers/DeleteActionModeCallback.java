/*
 * Runs the contextual selection mode of the four recover screens, with the screen chosen by which
 * constructor overload sets type. onCreateActionMode and onPrepareActionMode set up
 * delete_item_menu. onActionItemClicked handles its action_delete item by copying every chosen
 * file to an output path and recording each copy as saved. The chosen rows are Number indices in
 * the screen's static adapter's entries list, and each index points into the shared
 * MediaFileUtils.recoveredFiles list of paths. Click handling reaches the screen through its
 * static adapter and actionMode fields rather than through an activity reference.
 */
package filehelpers;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;

import actionmode.ActionModeCallback;
import config.RecoveryConfig;

import app.filelist.MediaAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.app.photorecovery.ui.activities.recover.RecoverAudiosActivity;
import com.app.photorecovery.ui.activities.recover.RecoverDocsActivity;
import com.app.photorecovery.ui.activities.recover.RecoverImagesActivity;
import com.app.photorecovery.ui.activities.recover.RecoverVideosActivity;

import menus.AppMenu;

import model.RecoveredFileRecord;

import support.CallbackMarker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R;

public final class DeleteActionModeCallback implements ActionModeCallback {
    /**
     * Cleared in onDestroyActionMode; onActionItemClicked does not read it and uses the screen's
     * static adapter instead.
     */
    public final MediaAdapter adapter;
    /**
     * Passed to copyFile and addSavedFile for every copied file.
     */
    public final Context context;

    // Recover screen served by this callback: 0 audios, 1 docs, 2 images, otherwise videos.
    public final int type;

    /**
     * Audio screen, type 0.
     */
    public DeleteActionModeCallback(MediaAdapter adapter, Context context) {
        this.type = 0;
        this.adapter = adapter;
        this.context = context;
    }

    /**
     * The int argument is never read; it only selects this overload, which sets type 1 for the
     * docs screen.
     */
    public DeleteActionModeCallback(MediaAdapter adapter, Context context, int dummy) {
        this.type = 1;
        this.adapter = adapter;
        this.context = context;
    }

    /**
     * Selects type 2 for the images screen, and the Object argument is never read. A call passing
     * a CallbackMarker binds to the more specific overload below instead, by Java's overload
     * rules.
     */
    public DeleteActionModeCallback(MediaAdapter adapter, Context context, Object dummy) {
        this.type = 2;
        this.adapter = adapter;
        this.context = context;
    }

    /**
     * No case label matches type 3, so every switch runs its default branch, which is the videos
     * screen.
     */
    public DeleteActionModeCallback(MediaAdapter adapter, Context context, CallbackMarker dummy) {
        this.type = 3;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final boolean onActionItemClicked(RecoveryConfig mode, MenuItem item) {
        // The four cases run the same steps and differ only in which recover screen's class and
        // static fields they use, so a change to one branch has to be made in all four to keep the
        // screens alike.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(item, "item");
                // Any other menu item skips straight to the false return and changes nothing.
                if (item.getItemId() == R.id.action_delete) {
                    // A fresh instance, not the shown activity, supplies searchType and is passed
                    // to copyFile.
                    RecoverAudiosActivity activity = new RecoverAudiosActivity();
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Reads the screen's static adapter, not this.adapter; an unset one throws
                    // through throwUninitializedPropertyAccessException.
                    MediaAdapter mediaAdapter = RecoverAudiosActivity.adapter;
                    if (mediaAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // This is the adapter's own selection list, not a copy, so clearing it below
                    // empties the adapter's selection.
                    ArrayList entries = mediaAdapter.entries;
                    for (Number number : (ArrayList<Number>) entries) {
                        int index = number.intValue();
                        // Each index has to be within MediaFileUtils.recoveredFiles or get throws
                        // IndexOutOfBoundsException, and a null entry makes the File constructor
                        // throw NullPointerException.
                        String path = new File((String) MediaFileUtils.recoveredFiles.get(index)).getPath();
                        Intrinsics.checkNotNull(path);
                        // Dropping the first character leaves the rest of the path for
                        // createOutputFile, e.g. "/storage/a/b.jpg" becomes "storage/a/b.jpg"; an
                        // empty stored path makes substring(1) throw
                        // StringIndexOutOfBoundsException.
                        String relativePath = path.substring(1);
                        Intrinsics.checkNotNullExpressionValue(relativePath, "this as java.lang.String).substring(startIndex)");
                        // The source is built again from the same list entry, unchanged by the
                        // substring step.
                        File sourceFile = new File((String) MediaFileUtils.recoveredFiles.get(index));
                        File destinationFile = new File(MediaFileUtils.createOutputFile(activity.searchType, relativePath));
                        MediaFileUtils.copyFile(context, activity, sourceFile, destinationFile);
                        // A new timestamp is made for each file, as a four-digit year and then two
                        // digits each for month, day, hour, minute and second, joined by
                        // underscores; files copied within the same second get the same value.
                        String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                        // The record keeps the screen's searchType, that timestamp and the
                        // destination path, not the source path.
                        MediaFileUtils.addSavedFile(context, new RecoveredFileRecord(activity.searchType, date, destinationFile.getPath()));
                    }

                    // The chosen indices are cleared and the mode finished while the screen still
                    // has an action mode; ending the mode clears them too.
                    if (RecoverAudiosActivity.actionMode != null) {
                        entries.clear();
                        RecoveryConfig actionMode = RecoverAudiosActivity.actionMode;
                        Intrinsics.checkNotNull(actionMode);
                        actionMode.finish();
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(item, "item");
                if (item.getItemId() == R.id.action_delete) {
                    RecoverDocsActivity activity = new RecoverDocsActivity();
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    MediaAdapter mediaAdapter = RecoverDocsActivity.adapter;
                    if (mediaAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ArrayList entries = mediaAdapter.entries;
                    for (Number number : (ArrayList<Number>) entries) {
                        int index = number.intValue();
                        String path = new File((String) MediaFileUtils.recoveredFiles.get(index)).getPath();
                        Intrinsics.checkNotNull(path);
                        String relativePath = path.substring(1);
                        Intrinsics.checkNotNullExpressionValue(relativePath, "this as java.lang.String).substring(startIndex)");
                        File sourceFile = new File((String) MediaFileUtils.recoveredFiles.get(index));
                        File destinationFile = new File(MediaFileUtils.createOutputFile(activity.searchType, relativePath));
                        MediaFileUtils.copyFile(context, activity, sourceFile, destinationFile);
                        String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                        MediaFileUtils.addSavedFile(context, new RecoveredFileRecord(activity.searchType, date, destinationFile.getPath()));
                    }

                    if (RecoverDocsActivity.actionMode != null) {
                        entries.clear();
                        RecoveryConfig actionMode = RecoverDocsActivity.actionMode;
                        Intrinsics.checkNotNull(actionMode);
                        actionMode.finish();
                    }
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(item, "item");
                if(item.getItemId() == R.id.action_delete){
                    RecoverImagesActivity activity = new RecoverImagesActivity();
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    MediaAdapter mediaAdapter = RecoverImagesActivity.adapter;
                    if (mediaAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ArrayList entries = mediaAdapter.entries;
                    for (Number number : (ArrayList<Number>) entries) {
                        int index = number.intValue();

                        // Logs each index at error level under the working123 tag; only the images
                        // branch logs.
                        Log.e("working123", "deleteRows: "+index);
                        String path = new File((String) MediaFileUtils.recoveredFiles.get(index)).getPath();
                        Intrinsics.checkNotNull(path);
                        String relativePath = path.substring(1);
                        Intrinsics.checkNotNullExpressionValue(relativePath, "this as java.lang.String).substring(startIndex)");
                        File sourceFile = new File((String) MediaFileUtils.recoveredFiles.get(index));
                        File destinationFile = new File(MediaFileUtils.createOutputFile(activity.searchType, relativePath));
                        // Logs the index with the source and destination files before the copy.
                        Log.e("working123", "deleteRows: "+index+","+sourceFile+","+destinationFile);
                        MediaFileUtils.copyFile(context, activity, sourceFile, destinationFile);
                        String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                        MediaFileUtils.addSavedFile(context, new RecoveredFileRecord(activity.searchType, date, destinationFile.getPath()));
                    }

                    if(RecoverImagesActivity.actionMode != null){
                        entries.clear();
                        RecoveryConfig actionMode = RecoverImagesActivity.actionMode;
                        Intrinsics.checkNotNull(actionMode);
                        actionMode.finish();
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(item, "item");
                if (item.getItemId() == R.id.action_delete) {

                    RecoverVideosActivity activity = new RecoverVideosActivity();
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    MediaAdapter mediaAdapter = RecoverVideosActivity.adapter;
                    if (mediaAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    ArrayList entries = mediaAdapter.entries;
                    for (Number number : (ArrayList<Number>) entries) {
                        int index = number.intValue();
                        String path = new File((String) MediaFileUtils.recoveredFiles.get(index)).getPath();
                        Intrinsics.checkNotNull(path);
                        String relativePath = path.substring(1);
                        Intrinsics.checkNotNullExpressionValue(relativePath, "this as java.lang.String).substring(startIndex)");
                        File sourceFile = new File((String) MediaFileUtils.recoveredFiles.get(index));
                        File destinationFile = new File(MediaFileUtils.createOutputFile(activity.searchType, relativePath));
                        MediaFileUtils.copyFile(context, activity, sourceFile, destinationFile);
                        String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                        MediaFileUtils.addSavedFile(context, new RecoveredFileRecord(activity.searchType, date, destinationFile.getPath()));
                    }

                    if (RecoverVideosActivity.actionMode != null) {
                        entries.clear();
                        RecoveryConfig actionMode = RecoverVideosActivity.actionMode;
                        Intrinsics.checkNotNull(actionMode);
                        actionMode.finish();
                    }

                }

        }
        // False is returned after handling action_delete as well as for every other item.
        return false;
    }

    @Override
    public final void onDestroyActionMode(RecoveryConfig mode) {
        // Clears this.adapter's selection and chosen indices and drops the screen's static
        // actionMode.
        // SelectionTouchListener checks that field, so taps stop toggling once it is null.
        switch(this.type){
            case 0:
                MediaAdapter audioAdapter = this.adapter;
                // This clears the adapter given to the constructor, even where it is not the
                // static adapter that onActionItemClicked read.
                audioAdapter.clearSelection();
                audioAdapter.entries.clear();
                new RecoverAudiosActivity();
                if (RecoverAudiosActivity.actionMode != null) {
                    RecoverAudiosActivity.actionMode = null;
                }
                break;
            case 1:
                MediaAdapter docAdapter = this.adapter;
                docAdapter.clearSelection();
                docAdapter.entries.clear();
                new RecoverDocsActivity();
                if (RecoverDocsActivity.actionMode != null) {
                    RecoverDocsActivity.actionMode = null;
                }
                break;
            case 2:
                MediaAdapter imageAdapter = this.adapter;
                imageAdapter.clearSelection();
                imageAdapter.entries.clear();
                new RecoverImagesActivity();
                if(RecoverImagesActivity.actionMode != null){
                    RecoverImagesActivity.actionMode = null;
                }
                break;
            default:
                MediaAdapter videoAdapter = this.adapter;
                videoAdapter.clearSelection();
                videoAdapter.entries.clear();
                new RecoverVideosActivity();
                if (RecoverVideosActivity.actionMode != null) {
                    RecoverVideosActivity.actionMode = null;
                }
                break;
        }
    }

    /**
     * Every branch inflates the same delete_item_menu through the mode's inflater and returns
     * true.
     */
    @Override
    public final boolean onCreateActionMode(RecoveryConfig mode, AppMenu menu) {
        switch (this.type){
            case 0:
                mode.getMenuInflater().inflate(R.menu.delete_item_menu, menu);
                return true;
            case 1:
                mode.getMenuInflater().inflate(R.menu.delete_item_menu, menu);
                return true;
            case 2:
                mode.getMenuInflater().inflate(R.menu.delete_item_menu, menu);
                return true;
            default:
                mode.getMenuInflater().inflate(R.menu.delete_item_menu, menu);
                return true;
        }
    }

    @Override
    public final boolean onPrepareActionMode(RecoveryConfig mode, AppMenu menu) {

        // Every branch checks menu for null and then passes the same value 2 to setShowAsAction on
        // action_delete; this relies on that item having been inflated by onCreateActionMode.
        switch(this.type){
            case 0:
                Intrinsics.checkNotNullParameter(menu, "menu");
                menu.findItem(R.id.action_delete).setShowAsAction(2);
                return true;
            case 1:
                Intrinsics.checkNotNullParameter(menu, "menu");
                menu.findItem(R.id.action_delete).setShowAsAction(2);
                return true;
            case 2:
                Intrinsics.checkNotNullParameter(menu, "menu");
                menu.findItem(R.id.action_delete).setShowAsAction(2);
                return true;
            default:
                Intrinsics.checkNotNullParameter(menu, "menu");
                menu.findItem(R.id.action_delete).setShowAsAction(2);
                return true;
        }
    }
}

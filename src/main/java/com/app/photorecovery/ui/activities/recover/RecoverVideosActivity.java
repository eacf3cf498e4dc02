/*
 * Displays recovered files of one kind, videos by default. onCreate inflates the layout, lets the
 * "typeSearch" extra override the kind, shows it in the title, sets the action button listener,
 * gets the file extensions for the kind and launches a FileScanTask on this activity. Taps on
 * items go through the static toggleSelection. It keeps selection and the action mode in the
 * static adapter and actionMode fields, so they belong to the class, not to a single screen.
 */
package com.app.photorecovery.ui.activities.recover;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import base.BaseActivity;

import databinding.RecoverBinding;

import filehelpers.DeleteActionModeCallback;
import filehelpers.MediaFileUtils;

import config.RecoveryConfig;

import app.filelist.ActionClickListener;
import app.filelist.MediaAdapter;

import app.scan.FileScanTask;

import java.util.ArrayList;
import java.util.Objects;

public final class RecoverVideosActivity extends BaseActivity {
    public RecoverBinding binding;
    public static MediaAdapter adapter;
    public static final ArrayList items;
    public Dialog dialog;
    public boolean selectionMode;
    public final ArrayList<String> selectedPositions = new ArrayList<>();
    public static RecoveryConfig actionMode;
    public ArrayList fileExtensions = new ArrayList<>();
    public String searchType;

    static {
        items =new ArrayList<>();
    }

    public RecoverVideosActivity() {
        ArrayList selected = MediaFileUtils.selectedFiles;
        this.searchType = "Videos";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = RecoverBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.root);

        // If getExtras() is null, requireNonNull throws NullPointerException. A missing key keeps
        // "Videos", so the title reads "Recovered Videos".
        this.searchType = Objects.requireNonNull(this.getIntent().getExtras()).getString("typeSearch", this.searchType);
        this.binding.titleView.setText(Intrinsics.stringPlus("Recovered ", this.searchType));


        this.binding.actionButton.setOnClickListener(new ActionClickListener(7, this));
        ArrayList selected = MediaFileUtils.selectedFiles;
        this.fileExtensions = MediaFileUtils.extensionsFor(this.searchType);
        new FileScanTask(this).execute(new Void[0]);
    }


    // Toggles the item at the position and starts, updates or finishes the action mode.
    public static final void toggleSelection(RecoverVideosActivity activity, final int position) {
        // Throws NullPointerException unless adapter has been assigned first.
        RecoverVideosActivity.adapter.toggleSelection(position);
        final boolean hasSelection = RecoverVideosActivity.adapter.getSelectedCount() > 0;
        // An action mode starts only on the first selection, while none exists yet. Later toggles
        // just refresh its title.
        if (hasSelection && RecoverVideosActivity.actionMode == null) {
            Context context = activity.getApplicationContext();
            RecoverVideosActivity.actionMode = activity.getDelegate().startActionMode(new DeleteActionModeCallback(RecoverVideosActivity.adapter, context, null));
        } else if (!hasSelection && RecoverVideosActivity.actionMode != null) {
            RecoverVideosActivity.actionMode.finish();
        }
        if (RecoverVideosActivity.actionMode != null) {
            StringBuilder sb = new StringBuilder();
            RecoveryConfig recoveryConfig = RecoverVideosActivity.actionMode;
            // The count is read after the toggle, so selecting a third item shows "3 selected".
            recoveryConfig.setTitle(sb.append(RecoverVideosActivity.adapter.getSelectedCount()).append(" selected").toString());
            // The boxed position makes remove drop the value rather than an index: with entries
            // [1, 6], deselecting 6 leaves [1].
            if (RecoverVideosActivity.adapter.getSelectedItems().get(position)) RecoverVideosActivity.adapter.entries.add(position);
            else RecoverVideosActivity.adapter.entries.remove(Integer.valueOf(position));

        }
    }
}

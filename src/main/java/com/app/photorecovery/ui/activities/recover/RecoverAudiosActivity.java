/*
 * Shows the recovered files of one kind, audio files by default. onCreate inflates the layout and
 * reads the kind from the "typeSearch" intent extra. It then titles the screen with that kind,
 * wires the action button, works out the file extensions for the kind and starts a FileScanTask on
 * this activity. toggleSelection is static and uses only the static adapter and actionMode, so
 * every instance of the class shares one selection state instead of keeping its own.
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

public final class RecoverAudiosActivity extends BaseActivity {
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

    public RecoverAudiosActivity() {
        ArrayList selected = MediaFileUtils.selectedFiles;
        this.searchType = "Audios";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = RecoverBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.root);

        // Objects.requireNonNull throws NullPointerException if the activity was started with no
        // extras at all. If only the key is missing, the constructor default stays, so the title
        // reads "Recovered Audios".
        this.searchType = Objects.requireNonNull(this.getIntent().getExtras()).getString("typeSearch", this.searchType);
        this.binding.titleView.setText(Intrinsics.stringPlus("Recovered ", this.searchType));


        this.binding.actionButton.setOnClickListener(new ActionClickListener(4, this));
        ArrayList selected = MediaFileUtils.selectedFiles;
        this.fileExtensions = MediaFileUtils.extensionsFor(this.searchType);
        new FileScanTask(this).execute(new Void[0]);
    }


    // Toggles the item at the position and starts, updates or finishes the action mode.
    public static final void toggleSelection(RecoverAudiosActivity activity, final int position) {
        // adapter must already be set, or this first call throws NullPointerException.
        RecoverAudiosActivity.adapter.toggleSelection(position);
        final boolean hasSelection = RecoverAudiosActivity.adapter.getSelectedCount() > 0;
        if (hasSelection && RecoverAudiosActivity.actionMode == null) {
            Context context = activity.getApplicationContext();
            RecoverAudiosActivity.actionMode = activity.getDelegate().startActionMode(new DeleteActionModeCallback(RecoverAudiosActivity.adapter, context));
        } else if (!hasSelection && RecoverAudiosActivity.actionMode != null) {
            RecoverAudiosActivity.actionMode.finish();
        }

        if (RecoverAudiosActivity.actionMode != null) {
            RecoverAudiosActivity.actionMode.setTitle(RecoverAudiosActivity.adapter.getSelectedCount() + " selected");
            // entries tracks the adapter's selection for this position. Integer.valueOf makes
            // remove drop the value rather than the element at that index: with entries [7, 5],
            // deselecting 5 leaves [7].
            if (RecoverAudiosActivity.adapter.getSelectedItems().get(position)) RecoverAudiosActivity.adapter.entries.add(position);
            else RecoverAudiosActivity.adapter.entries.remove(Integer.valueOf(position));

        }
    }
}

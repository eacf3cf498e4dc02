/*
 * Inflates the recover layout with no parent and looks up its title, action button, file list and
 * empty-text views once, in the private constructor. Only inflate makes instances.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R;

/**
 * Views of the recover layout, shared by the recover screens and the recovered-files screen.
 */
public final class RecoverBinding {
    public final View root;
    public final TextView titleView;
    public final View actionButton;
    public final RecyclerView rvFiles;
    public final TextView tvEmpty;

    private RecoverBinding(View root) {
        this.root = root;
        titleView = root.findViewById(R.id.titleView);
        actionButton = root.findViewById(R.id.actionButton);
        rvFiles = root.findViewById(R.id.rvFiles);
        tvEmpty = root.findViewById(R.id.tvEmpty);
    }

    /**
     * Not attached to anything: the caller must add root itself, as ShowSavedMedia does with
     * setContentView.
     */
    public static RecoverBinding inflate(LayoutInflater inflater) {
        return new RecoverBinding(inflater.inflate(R.layout.recover, null, false));
    }
}

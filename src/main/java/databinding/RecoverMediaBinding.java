/*
 * Inflates the recover_media layout with no parent and looks up its list and empty views once, in
 * the private constructor reached only through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R;

/**
 * Views of the scan screen's layout.
 */
public final class RecoverMediaBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private RecoverMediaBinding(View root) {
        this.root = root;
        // Each lookup is null if the layout lacks that id.
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
    }

    public static RecoverMediaBinding inflate(LayoutInflater inflater) {
        return new RecoverMediaBinding(inflater.inflate(R.layout.recover_media, null, false));
    }
}

/*
 * Inflates the activity_start layout with no parent and keeps the root and the imageView2 view
 * found in it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R;

/**
 * Views of the splash layout.
 */
public final class ActivityStartBinding {
    public final View root;
    public final ImageView imageView2;

    private ActivityStartBinding(View root) {
        this.root = root;
        // Null when the layout has no view with this id.
        imageView2 = root.findViewById(R.id.imageView2);
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        return new ActivityStartBinding(inflater.inflate(R.layout.activity_start, null, false));
    }
}

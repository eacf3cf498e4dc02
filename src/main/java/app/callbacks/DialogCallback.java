package app.callbacks;

import android.app.Activity;

/**
 * The activity a dialog's buttons act on.
 */
public class DialogCallback {
    public final Activity activity;

    public DialogCallback(Activity activity) {
        this.activity = activity;
    }
}

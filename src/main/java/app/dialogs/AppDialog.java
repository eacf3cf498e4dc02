package app.dialogs;

import android.content.Context;

import app.support.BaseDialog;

/**
 * A dialog whose buttons act through DialogButtonListener.
 */
public class AppDialog extends BaseDialog {
    public AppDialog(Context context, int theme) {
        super(context, theme);
    }
}

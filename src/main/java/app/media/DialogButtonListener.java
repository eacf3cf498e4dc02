/*
 * Click handler for dialog buttons. Kind 0 dismisses the dialog and finishes the callback's
 * activity along with every activity below it in the same task. Any other kind only dismisses the
 * dialog.
 */
package app.media;

import android.view.View;

import app.callbacks.DialogCallback;
import app.dialogs.AppDialog;
import kotlin.jvm.internal.Intrinsics;
import app.support.BaseDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final DialogCallback callback;
    public final AppDialog dialog;

    public DialogButtonListener(DialogCallback dialogCallback, AppDialog appDialog, int i) {
        this.kind = i;
        this.callback = dialogCallback;
        this.dialog = appDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog dialog = this.dialog;
        DialogCallback callback = this.callback;
        switch (this.kind) {
            case 0:
                // Both null checks run first, so a missing captured value throws before anything
                // is dismissed.
                Intrinsics.checkNotNullParameter(callback, "$dialogCallBack");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                callback.activity.finishAffinity();
                break;
            default:
                Intrinsics.checkNotNullParameter(callback, "$dialogCallBack");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
        }
    }
}

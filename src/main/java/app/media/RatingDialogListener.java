/*
 * Reacts to any rating change, whatever its value or source, by calling TaskExecutor.rateApp with
 * the home activity and then closing the dialog.
 */
package app.media;

import android.content.Context;
import android.widget.RatingBar;

import app.dialogs.AppDialog;
import kotlin.jvm.internal.Intrinsics;
import app.support.BaseDialog;
import app.task.TaskExecutor;

import com.app.photorecovery.ui.activities.home.HomeActivity;

public final class RatingDialogListener implements RatingBar.OnRatingBarChangeListener {
    public final Context context;
    public final AppDialog dialog;

    public RatingDialogListener(HomeActivity homeActivity, AppDialog appDialog) {
        this.context = homeActivity;
        this.dialog = appDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        BaseDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Runs before dismiss, so an exception from rateApp leaves the dialog open.
        TaskExecutor.rateApp(this.context);
        dialog.dismiss();
    }
}

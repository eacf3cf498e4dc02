package handlers;

import app.callbacks.DialogCallback;

import com.app.photorecovery.ui.activities.home.HomeActivity;

/**
 * The home screen, as the exit sheet's Yes button closes it.
 */
public final class ExitHandler extends DialogCallback {
    public ExitHandler(HomeActivity activity) {
        super(activity);
    }
}

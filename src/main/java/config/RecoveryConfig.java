package config;

import android.view.ActionMode;
import android.view.MenuInflater;

/**
 * The action mode a recover screen shows while rows are selected.
 */
public final class RecoveryConfig {
    public final ActionMode mode;

    public RecoveryConfig(ActionMode mode) {
        this.mode = mode;
    }

    public void finish() {
        mode.finish();
    }

    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }
}

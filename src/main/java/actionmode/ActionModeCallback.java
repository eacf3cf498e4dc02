/*
 * Declares the four hooks of an action mode; each gets the mode as a RecoveryConfig, and the
 * create and prepare hooks also get its AppMenu.
 */
package actionmode;

import android.view.MenuItem;

import config.RecoveryConfig;
import menus.AppMenu;

/**
 * Callbacks of an action mode started through BaseActivity.getDelegate().startActionMode.
 */
public interface ActionModeCallback {
    boolean onCreateActionMode(RecoveryConfig mode, AppMenu menu);

    boolean onPrepareActionMode(RecoveryConfig mode, AppMenu menu);

    boolean onActionItemClicked(RecoveryConfig mode, MenuItem item);

    void onDestroyActionMode(RecoveryConfig mode);
}

package menus;

import android.view.Menu;

/**
 * The menu of an action mode.
 */
public interface AppMenu extends Menu {
}

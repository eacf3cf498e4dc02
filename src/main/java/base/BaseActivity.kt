/*
 * Base for the app's screens. A LifecycleRegistry moved by hand from the activity callbacks lets
 * back callbacks registered with this activity follow the screen. Every back press runs through
 * the dispatcher, whose fallback is the platform's own back handling.
 * startActionMode(ActionModeCallback) passes the callback its mode as one RecoveryConfig and each
 * menu as an AppMenu, and keeps the mode so onDestroy can finish it.
 */
package base

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import actionmode.ActionModeCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import config.RecoveryConfig
import menus.AppMenu
import java.lang.reflect.Proxy

/**
 * The app's activities: back presses go through the project's own dispatcher (which finishes the
 * screen when no callback takes them), and action modes are the platform's, seen through
 * RecoveryConfig and AppMenu; a mode a screen started ends when that screen is destroyed.
 */
open class BaseActivity : Activity(), LifecycleOwner {
    private val lifecycle = LifecycleRegistry(this)
    /**
     * Only the most recent mode is kept; a second start replaces the reference.
     */
    private var startedActionMode: ActionMode? = null
    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    override fun getLifecycle(): Lifecycle = lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and up the dispatcher is linked to the window's OnBackInvokedDispatcher, so
        // platform back gestures reach the same callbacks.
        if (Build.VERSION.SDK_INT >= 33) onBackPressedDispatcher.invokedDispatcher = onBackInvokedDispatcher
        lifecycle.markState(Lifecycle.State.CREATED)
    }

    override fun onStart() {
        super.onStart()
        lifecycle.markState(Lifecycle.State.STARTED)
    }

    override fun onStop() {
        lifecycle.markState(Lifecycle.State.CREATED)
        super.onStop()
    }

    override fun onDestroy() {
        startedActionMode?.finish()
        lifecycle.markState(Lifecycle.State.DESTROYED)
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()

    fun getDelegate(): BaseActivity = this

    fun startActionMode(callback: ActionModeCallback): RecoveryConfig? {
        var config: RecoveryConfig? = null
        // Made on first use and then reused, so all four callbacks get the same RecoveryConfig. It
        // stays null, and null is returned, if no callback ran before startActionMode returned.
        fun wrap(mode: ActionMode) = config ?: RecoveryConfig(mode).also { config = it }
        // A new proxy per call forwards every method to the real menu. A no-argument call arrives
        // with null args, hence the empty array.
        fun wrap(menu: Menu) = Proxy.newProxyInstance(AppMenu::class.java.classLoader, arrayOf(AppMenu::class.java)) { _, method, args ->
            method.invoke(menu, *(args ?: emptyArray()))
        } as AppMenu
        startedActionMode = startActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = callback.onCreateActionMode(wrap(mode), wrap(menu))
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = callback.onPrepareActionMode(wrap(mode), wrap(menu))
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = callback.onActionItemClicked(wrap(mode), item)
            override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroyActionMode(wrap(mode))
        })
        return config
    }
}

/*
 * Robolectric tests of the project's OnBackPressedDispatcher. A press goes to an enabled callback
 * if one is registered, and otherwise to the fallback lambda, counted here in fallbacks. A
 * FragmentManager's callback first runs its pending work, then pops its back stack. Once the stack
 * is empty, it hands the press to the dispatcher the manager was built with. Registration follows
 * the owner's lifecycle, and a linked OnBackInvokedDispatcher holds the dispatcher's platform
 * callback only while its callback is enabled.
 */
package androidx.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.fragment.app.BackCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBackPressedDispatcherTest {
    private var fallbacks = 0
    private val dispatcher = OnBackPressedDispatcher { fallbacks++ }
    private val owner = object : LifecycleOwner { override fun getLifecycle(): Lifecycle = registry }
    /**
     * Already STARTED, so callbacks added with owner answer presses at once. owner reads registry
     * only when asked, which lets it be declared first.
     */
    private val registry: LifecycleRegistry = LifecycleRegistry(owner).apply { markState(Lifecycle.State.STARTED) }

    @Test
    fun fragmentBackStackPopsThenPassesBackToTheParent() {
        val fragments = FragmentManager(dispatcher)
        fragments.backStack += listOf("list", "detail")
        fragments.onBackPressedCallback.isEnabled = true
        var pendingRan = false
        fragments.pending += Runnable { pendingRan = true }
        // Its fallback throws, so the test passing shows the last press went to the parent
        // dispatcher instead.
        val child = OnBackPressedDispatcher { error("the child dispatcher has no fallback here") }
        child.addCallback(owner, fragments.onBackPressedCallback)

        child.onBackPressed()
        assertTrue(pendingRan)
        // One press: the pending runnable ran and "detail" was popped.
        assertEquals(listOf("list"), fragments.backStack)
        // pending work that empties the stack disables the callback: the press goes to the parent
        fragments.pending += Runnable { fragments.backStack.clear() }
        child.onBackPressed()
        assertEquals(1, fallbacks)
    }

    @Test
    fun fallbackRunsOnlyWithoutAnEnabledCallback() {
        val callback = BackCallback(0, FragmentManager(dispatcher), enabled = false)
        dispatcher.addCallback(owner, callback)
        dispatcher.onBackPressed()
        assertEquals(1, fallbacks)
        // a destroyed owner registers nothing
        registry.markState(Lifecycle.State.DESTROYED)
        dispatcher.addCallback(owner, BackCallback(0, FragmentManager(dispatcher)))
        // Destroying the owner also removed the disabled callback added above.
        assertTrue(dispatcher.onBackPressedCallbacks.isEmpty())
    }

    @Test
    fun platformCallbackIsRegisteredWhileACallbackIsEnabled() {
        val registered = ArrayList<OnBackInvokedCallback>()
        dispatcher.invokedDispatcher = object : OnBackInvokedDispatcher {
            override fun registerOnBackInvokedCallback(priority: Int, callback: OnBackInvokedCallback) {
                registered += callback
            }
            override fun unregisterOnBackInvokedCallback(callback: OnBackInvokedCallback) {
                registered -= callback
            }
        }
        // This manager's own dispatcher has no fallback; the presses under test come through
        // dispatcher.
        val fragments = FragmentManager(OnBackPressedDispatcher(null)).apply { backStack += "detail" }
        val callback = fragments.onBackPressedCallback.apply { isEnabled = true }
        dispatcher.addCallback(owner, callback)
        // The platform callback registered is the dispatcher's own, not the fragment callback.
        assertEquals(listOf(dispatcher.onBackInvokedCallback), registered)
        callback.isEnabled = false
        assertTrue(registered.isEmpty())
        callback.isEnabled = true
        assertEquals(1, registered.size)
        // the platform's back invocation reaches the enabled callback, not the fallback
        registered.single().onBackInvoked()
        assertEquals(0, fallbacks)
        assertTrue(fragments.backStack.isEmpty())
        registry.markState(Lifecycle.State.DESTROYED)
        assertTrue(registered.isEmpty())
    }
}

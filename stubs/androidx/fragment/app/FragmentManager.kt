// Stand-in for an AndroidX FragmentManager's back handling: pending transactions, a back stack,
// its own back callback (enabled while the stack is not empty) and the parent dispatcher.
package androidx.fragment.app

import androidx.activity.OnBackPressedDispatcher

class FragmentManager(@JvmField val onBackPressedDispatcher: OnBackPressedDispatcher) {
    @JvmField val onBackPressedCallback = BackCallback(0, this, false)
    val pending = ArrayList<Runnable>()
    val backStack = ArrayList<String>()

    fun execPendingActions(force: Boolean): Boolean {
        val ran = pending.isNotEmpty()
        while (pending.isNotEmpty()) pending.removeAt(0).run()
        onBackPressedCallback.isEnabled = backStack.isNotEmpty()
        return ran
    }

    fun popBackStackImmediate(): Boolean {
        if (backStack.isEmpty()) return false
        backStack.removeAt(backStack.size - 1)
        onBackPressedCallback.isEnabled = backStack.isNotEmpty()
        return true
    }
}

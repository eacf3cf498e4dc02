// Stand-in for an AndroidX FragmentManager's back handling: pending transactions, a back stack,
// its own back callback h (enabled while the stack is not empty) and the parent dispatcher g.
package androidx.fragment.app

import androidx.activity.OnBackPressedDispatcher

class i0_2(@JvmField val g: OnBackPressedDispatcher) {
    @JvmField val h = b0_2(0, this, false)
    val pending = ArrayList<Runnable>()
    val backStack = ArrayList<String>()

    fun w(force: Boolean): Boolean {
        val ran = pending.isNotEmpty()
        while (pending.isNotEmpty()) pending.removeAt(0).run()
        h.a = backStack.isNotEmpty()
        return ran
    }

    fun L(): Boolean {
        if (backStack.isEmpty()) return false
        backStack.removeAt(backStack.size - 1)
        h.a = backStack.isNotEmpty()
        return true
    }
}

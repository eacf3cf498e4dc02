// Stand-in for an AndroidX lambda: the platform's back-gesture start (kind 0) marks the callback
// in progress; progress (kind 1) has nothing to forward to these callbacks.
package androidx.activity

import android.window.BackEvent

class BackEventHandler(private val dispatcher: OnBackPressedDispatcher, private val kind: Int) : (BackEvent) -> Unit {
    override fun invoke(event: BackEvent) {
        if (kind == 0) dispatcher.inProgressCallback = dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
    }
}

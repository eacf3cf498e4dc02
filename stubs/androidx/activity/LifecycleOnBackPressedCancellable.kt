// Stand-in for AndroidX's lifecycle-bound back callback registration: the callback takes back
// presses while its owner is started and is dropped for good when the owner is destroyed.
package androidx.activity

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleOnBackPressedCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycle: Lifecycle,
    private val callback: OnBackPressedCallback
) : GenericLifecycleObserver {
    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val state = lifecycle.currentState
        if (state == Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            callback.cancellables.remove(this)
            remove()
        } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
            if (callback !in dispatcher.onBackPressedCallbacks) {
                dispatcher.onBackPressedCallbacks.add(callback)
                dispatcher.updateEnabledCallbacks()
            }
        } else {
            remove()
        }
    }

    private fun remove() {
        if (dispatcher.onBackPressedCallbacks.remove(callback)) dispatcher.updateEnabledCallbacks()
    }
}

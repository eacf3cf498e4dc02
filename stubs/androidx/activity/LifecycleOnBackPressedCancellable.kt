// Stand-in for AndroidX's lifecycle-bound back callback registration: the callback takes back
// presses while its owner is started and is dropped for good when the owner is destroyed.
package androidx.activity

import androidx.lifecycle.m_2
import androidx.lifecycle.t_2

class LifecycleOnBackPressedCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycle: t_2,
    private val callback: r_2
) : (m_2) -> Unit {
    init {
        lifecycle.observers.add(this)
        invoke(lifecycle.f)
    }

    override fun invoke(state: m_2) {
        if (state == m_2.DESTROYED) {
            lifecycle.observers.remove(this)
            callback.b.remove(this)
            remove()
        } else if (state >= m_2.STARTED) {
            if (callback !in dispatcher.b) {
                dispatcher.b.add(callback)
                dispatcher.d()
            }
        } else {
            remove()
        }
    }

    private fun remove() {
        if (dispatcher.b.remove(callback)) dispatcher.d()
    }
}

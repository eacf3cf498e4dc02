// Stand-in for an AndroidX lambda: run when a callback's enabled flag changes, it has the
// dispatcher recount its enabled callbacks.
package androidx.activity

class EnabledChangedHandler(private val kind: Int, private val dispatcher: OnBackPressedDispatcher) : () -> Unit {
    override fun invoke() = dispatcher.updateEnabledCallbacks()
}

// Stand-in for an AndroidX lambda: the platform's back invocation (kinds 0 and 2) goes to the
// dispatcher's onBackPressed; a cancelled gesture (kind 1) clears the callback in progress.
package androidx.activity

class BackHandler(private val dispatcher: OnBackPressedDispatcher, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) dispatcher.inProgressCallback = null else dispatcher.onBackPressed()
    }
}

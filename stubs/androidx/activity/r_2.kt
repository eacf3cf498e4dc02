// Stand-in for AndroidX OnBackPressedCallback: a is its enabled flag, b its cancellables, c the
// dispatcher's hook run when a changes.
package androidx.activity

abstract class r_2(enabled: Boolean) {
    var a: Boolean = enabled
        set(value) {
            field = value
            c?.invoke()
        }
    @JvmField val b = ArrayList<LifecycleOnBackPressedCancellable>()
    @JvmField var c: (() -> Unit)? = null
}

// Stand-in for AndroidX OnBackPressedCallback: isEnabled is its enabled flag, cancellables its
// registrations, enabledChangedCallback the dispatcher's hook run when isEnabled changes.
package androidx.activity

abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }
    @JvmField val cancellables = ArrayList<LifecycleOnBackPressedCancellable>()
    @JvmField var enabledChangedCallback: (() -> Unit)? = null
}

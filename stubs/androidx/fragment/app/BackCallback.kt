// Stand-in for the back callbacks AndroidX hands the dispatcher: kind 0 is a fragment manager's
// (target a FragmentManager), kind 1 the home screen's exit sheet (target the HomeActivity).
package androidx.fragment.app

import androidx.activity.OnBackPressedCallback

class BackCallback(@JvmField val kind: Int, @JvmField val target: Any, enabled: Boolean = true) : OnBackPressedCallback(enabled)

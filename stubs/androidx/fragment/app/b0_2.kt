// Stand-in for the back callbacks AndroidX hands the dispatcher: kind d 0 is a fragment manager's
// (target e an i0_2), kind 1 the home screen's exit sheet (target e the HomeActivity).
package androidx.fragment.app

import androidx.activity.r_2

class b0_2(@JvmField val d: Int, @JvmField val e: Any, enabled: Boolean = true) : r_2(enabled)

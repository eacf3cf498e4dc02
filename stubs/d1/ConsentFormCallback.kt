// Stand-in for the UMP SDK's "consent info updated" listener, which loads and shows the consent form
// if one is required. Consent is never required here, so no form: gathering ends without error.
package d1

import android.app.Activity
import n0.ConsentCallback

class ConsentFormCallback(activity: Activity, kind: Int, private val callback: ConsentCallback) {
    fun a() = callback.a(null)
}

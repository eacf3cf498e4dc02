// Stand-in for the consent listeners: kind 4 ends consent gathering on the splash (ads start if
// consent permits), kind 2 passes an update failure on to the callback it wraps.
package n0

import android.util.Log
import b3.GoogleMobileAdsConsentManager
import com.app.photorecovery.ui.activities.splash.StartActivity

class ConsentCallback(private val kind: Int, private val target: Any) {
    fun a(error: String?) {
        if (kind == 2) return (target as ConsentCallback).a(error)
        val activity = target as StartActivity
        if (error != null) Log.w("Consent", error)
        if (GoogleMobileAdsConsentManager.getInstance(activity).consentInformation.canRequestAds()) {
            activity.initializeAds()
        }
    }
}

// Stand-in for the UMP SDK's consent update request, run on the requester's background executor.
// There is no consent server here: the answer is always "not required" (so ads may be requested),
// and the success listener is called back on the main thread.
package k0

import android.app.Activity
import android.os.Handler
import android.os.Looper
import b3.GoogleMobileAdsConsentManager
import d1.ConsentFormCallback
import k7.ConsentOptions
import n0.ConsentCallback

class ConsentTask(
    private val requester: GoogleMobileAdsConsentManager.Requester,
    activity: Activity,
    options: ConsentOptions,
    private val onUpdated: ConsentFormCallback,
    onFailure: ConsentCallback,
    kind: Int
) : Runnable {
    override fun run() {
        val info = requester.info
        synchronized(info.lock) {
            info.status = GoogleMobileAdsConsentManager.NOT_REQUIRED
            info.updateRequested = false
        }
        Handler(Looper.getMainLooper()).post { onUpdated.a() }
    }
}

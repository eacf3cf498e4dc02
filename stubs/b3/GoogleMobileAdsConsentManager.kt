// Stand-in for the UMP SDK's consent information as the app's consent manager holds it. No consent
// server here: a consent update (k0.ConsentTask) always answers "not required".
package b3

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class GoogleMobileAdsConsentManager private constructor() {
    val consentInformation = ConsentInformation()

    class ConsentInformation {
        val lock = Any()
        var updateRequested = false
        var status = UNKNOWN
        val requester = Requester(this)

        fun canRequestAds() = synchronized(lock) { status == NOT_REQUIRED }
    }

    /** Runs consent updates on its background executor. */
    class Requester(val info: ConsentInformation) {
        val backgroundExecutor: Executor = Executors.newSingleThreadExecutor { r ->
            Thread(r, "consent").apply { isDaemon = true }
        }
    }

    companion object {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        private val instance = GoogleMobileAdsConsentManager()

        fun getInstance(context: Context) = instance
    }
}

// Stand-in for the Mobile Ads SDK's initialisation manager: there is no ads SDK here, so the
// service it sets up completes initialisation at once and the queued listeners are told.
package a5

import android.content.Context
import t4.AdRequestConfig

class AdsInitializer private constructor() {

    /** Told when initialisation has completed. */
    fun interface CompleteListener {
        fun onInitializationComplete()
    }

    val lock = Any()
    val settingsLock = Any()
    var isInitializing = false
    var initialized = false
    val pendingListeners = ArrayList<CompleteListener>()
    var service: AdsServiceInterface? = null
    val requestConfig = AdRequestConfig()

    fun setup(context: Context) {
        if (service == null) service = LocalService()
    }

    fun initialize(context: Context) {
        service!!.initialize()
    }

    /** Tells and forgets every queued listener. */
    fun dispatchPending() {
        val listeners = synchronized(lock) { ArrayList(pendingListeners).also { pendingListeners.clear() } }
        listeners.forEach { it.onInitializationComplete() }
    }

    /** The ads service: nothing to bind to or start, so initialising only reports completion. */
    private class LocalService : AdsServiceInterface {
        private var initListener: InitCallback? = null
        override fun setInitializationListener(listener: InitCallback) { initListener = listener }
        override fun setLoadingListener(listener: com.google.android.gms.internal.ads.ul) {}
        override fun setRequestConfiguration(config: RequestConfigWrapper) {}
        override fun initialize() { initListener?.onComplete() }
    }

    companion object {
        private val instance = AdsInitializer()
        fun getInstance() = instance
    }
}

// Stand-in for the Mobile Ads SDK's ads service interface (the remote manager behind MobileAds).
package a5

import com.google.android.gms.internal.ads.ul

interface AdsServiceInterface {
    fun setInitializationListener(listener: InitCallback)
    fun setLoadingListener(listener: ul)
    fun setRequestConfiguration(config: RequestConfigWrapper)
    fun initialize()
}

package com.app.photorecovery.app

import android.app.Activity
import android.app.Application
import android.content.Context

class MyApplication : Application() {

    lateinit var appOpenAdManager: AppOpenAdManager

    override fun onCreate() {
        super.onCreate()
        appOpenAdManager = AppOpenAdManager(this)
    }

    /** Told when the app-open ad step is over, whether or not an ad was shown. */
    fun interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /** Holds the app-open ad: the load in progress, the loaded ad and when it was loaded. */
    class AppOpenAdManager(val context: Context) {
        @Volatile
        var isLoadingAd = false

        /** The loaded ad; null while none is loaded (the ads SDK here never loads one). */
        var appOpenAd: Any? = null
        var loadTime = 0L

        /** No ad is shown here (the ads SDK here never loads one): the step ends at once. */
        fun showAd(activity: Activity, callback: OnShowAdCompleteListener) {
            callback.onShowAdComplete()
        }
    }
}

/*
 * Splash screen that starts a countdown label, asks the consent manager to refresh consent, and
 * then sets up ads and an app-open ad. onCreate submits the consent update task, and only if
 * consent already allows ad requests does it call initializeAds straight away. initializeAds runs
 * at most once per activity instance, guarded by initStarted. It joins or starts the shared
 * AdsInitializer setup and then, if no fresh ad is cached and none is loading, starts loading an
 * app-open ad into the application's appOpenAdManager.
 */
package com.app.photorecovery.ui.activities.splash

import a5.AdsConfigStore
import a5.AdsInitializer
import a5.AdsServiceInterface
import a5.InitCallback
import a5.InitRunnable
import a5.RequestConfigWrapper
import a9.Preconditions
import android.os.Bundle
import android.os.RemoteException
import android.widget.TextView
import b3.AppOpenAdLoadCallback
import b3.GoogleMobileAdsConsentManager
import c0.ConsentParams
import c6.DeviceIdUtils
import com.app.photorecovery.app.MyApplication
import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.ac
import com.google.android.gms.internal.ads.cg
import com.google.android.gms.internal.ads.df
import com.google.android.gms.internal.ads.er0
import com.google.android.gms.internal.ads.ks
import com.google.android.gms.internal.ads.ps
import com.google.android.gms.internal.ads.ul
import d1.ConsentFormCallback
import e.ActivityUtils
import base.BaseActivity
import e.LoadCallbackFactory
import h.AdLoadRunnable
import app.splash.SplashStatusListener
import app.splash.StartCountdownTimer
import k0.ConsentTask
import k7.ConsentOptions
import n0.ConsentCallback
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R
import t4.AdRequestArgs
import databinding.ActivityStartBinding
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class StartActivity : BaseActivity() {

    lateinit var binding: ActivityStartBinding
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    var startTime = INITIAL_VALUE.toLong()
    /**
     * Flips to true on the first initializeAds call, so repeat calls return at once.
     */
    val initStarted = AtomicBoolean(false)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)


        ActivityUtils.prepare()

        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val timerTextView = findViewById<TextView>(R.id.timer)
        val timer = StartCountdownTimer(this, timerTextView)
        timer.start()


        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this.applicationContext)
        val callback = ConsentCallback(4, this)
        // The test-device flag is true if er0.t0() returns true or if the hashed id of this device
        // matches the listed entry; it is passed on through debugSettings.
        val isATestDevice = er0.t0() || listOf("TEST-DEVICE-HASHED-ID").contains(DeviceIdUtils.getHashedDeviceId(applicationContext))
        val debugSettings = ConsentParams(0)
        debugSettings.isTestDevice = isATestDevice
        debugSettings.debugGeography = 0
        val consentOptions = ConsentOptions()
        consentOptions.tagForUnderAgeOfConsent = false
        consentOptions.adMobAppId = null
        consentOptions.debugSettings = debugSettings
        val consentInformation = googleMobileAdsConsentManager.consentInformation
        val formCallback = ConsentFormCallback(this, 1, callback)
        val failureCallback = ConsentCallback(2, callback)
        // The requested flag is set under the consent object's own lock before the update task is
        // queued.
        synchronized(consentInformation.lock) {
            consentInformation.updateRequested = true
        }
        val requester = consentInformation.requester
        // the update request runs on the requester's background executor
        requester.backgroundExecutor.execute(ConsentTask(requester, this, consentOptions, formCallback, failureCallback, 3))

        // This check does not wait for the queued update task, so it sees whatever consent state
        // is already stored.
        if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            initializeAds()
        }

        Glide.with(this).load(R.drawable.menu_gif).into(binding.imageView2)



    }

    fun initializeAds() {
        // getAndSet returns the old value, so only the first caller continues past this line.
        if (initStarted.getAndSet(true)) return

        val splashListener = SplashStatusListener()
        val manager = AdsInitializer.getInstance()

        // Three outcomes under the lock: if setup is in progress, the listener is queued and the
        // block yields true; if setup has never run, this caller marks it in progress, queues the
        // listener and yields false; if setup is done, pending listeners are dispatched and the
        // block yields true.
        val alreadyInitializedOrInProgress = synchronized(manager.lock) {
            if (manager.isInitializing) {
                manager.pendingListeners.add(splashListener); true
            } else if (!manager.initialized) {
                manager.isInitializing = true
                manager.pendingListeners.add(splashListener); false
            } else {
                manager.dispatchPending(); true
            }
        }

        // Only the caller that got false does the setup, so it runs once even when several callers
        // arrive at once.
        if (!alreadyInitializedOrInProgress) {
            synchronized(manager.settingsLock) {
                try {
                    manager.setup(this)
                    (manager.service as AdsServiceInterface).setInitializationListener(InitCallback(manager))
                    (manager.service as AdsServiceInterface).setLoadingListener(ul())
                    val config = manager.requestConfig
                    // A value of -1 in both tags means neither was set, so no configuration is
                    // sent; if either tag is any other value, the whole configuration is sent.
                    if (config.tagForChildDirectedTreatment != -1 || config.tagForUnderAgeOfConsent != -1) {
                        try {
                            (manager.service as AdsServiceInterface).setRequestConfiguration(RequestConfigWrapper(config))
                        } catch (e: RemoteException) {
                            ps.e(("Unable to set request configuration parcel."), e)
                        }
                    }
                } catch (e: RemoteException) {
                    ps.h(("MobileAdsSettingManager initialization failed"), e)
                }

                df.a(this)
                // Two flag pairs pick the path: the first branch hands InitRunnable to ks.a, the
                // second hands it to ks.b, and the fallbacks call manager.initialize on this
                // thread.
                if (cg.a.k() as Boolean && AdsConfigStore.instance.flags.get(df.w9) as Boolean) {
                    ps.b(("Initializing on bg thread"))
                    ks.a.execute(InitRunnable(manager, this, 0))
                } else if (cg.b.k() as Boolean) {
                    if (AdsConfigStore.instance.flags.get(df.w9) as Boolean) {
                        ks.b.execute(InitRunnable(manager, this, 1))
                    } else {
                        ps.b(("Initializing on calling thread"))
                        manager.initialize(this)
                    }
                } else {
                    ps.b(("Initializing on calling thread"))
                    manager.initialize(this)
                }
            }
        }

        val appOpenAdManager = (application as MyApplication).appOpenAdManager

        // a cached ad counts as expired after four hours
        if (!appOpenAdManager.isLoadingAd && (appOpenAdManager.appOpenAd == null || Date().time - appOpenAdManager.loadTime >= 14400000L)) {
            // Set before the load begins, so a call made while this load is still running skips
            // the block.
            appOpenAdManager.isLoadingAd = true
            val request = AdRequestArgs(LoadCallbackFactory(16))
            val adUnitId = appOpenAdManager.context.getString(R.string.open_ad)
            val callback = AppOpenAdLoadCallback(appOpenAdManager)
            // A null ad unit id throws here, and a call made off the main thread fails on the next
            // line, before any load starts.
            Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.")
            Preconditions.ensureMainThread("#008 Must be called on the main UI thread.")
            df.a(this)

            // When both flags are true, the load is queued as an AdLoadRunnable on ks.b; otherwise
            // it starts directly on this thread.
            if (cg.d.k() as Boolean && AdsConfigStore.instance.flags.get(df.x9) as Boolean) {
                ks.b.execute(AdLoadRunnable(this, adUnitId, request, callback, 4, 0))
            } else {
                ac(this, adUnitId, request.requestData, 3, callback).a()
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

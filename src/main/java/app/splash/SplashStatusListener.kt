package app.splash

import a5.AdsInitializer
import android.util.Log

/** Told when the ads SDK has initialised; the splash waits for its countdown, not for this. */
class SplashStatusListener : AdsInitializer.CompleteListener {
    override fun onInitializationComplete() {
        Log.d("Splash", "ads initialised")
    }
}

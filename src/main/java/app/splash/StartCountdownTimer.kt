/*
 * Counts down eight seconds on the splash screen, writing the whole seconds left to the text view
 * and to activity.startTime. When it finishes, it shows an app-open ad through the application's
 * ad manager with a SplashAdCallback.
 */
package app.splash

import android.os.CountDownTimer
import android.widget.TextView
import com.app.photorecovery.app.MyApplication
import com.app.photorecovery.ui.activities.splash.StartActivity
import java.util.concurrent.TimeUnit

class StartCountdownTimer(
    private val activity: StartActivity,
    private val textView: TextView
) : CountDownTimer(
    /* millisInFuture = */ 8000,
    /* countDownInterval = */ 1000
) {

    override fun onTick(millisUntilFinished: Long) {
        // toSeconds truncates, so adding one makes 7,400 ms left show 8 rather than 7.
        activity.startTime = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
        textView.text = "App is done loading in: " + activity.startTime
    }

    override fun onFinish() {
        activity.startTime = 0
        textView.text = "Done."
        val application = activity.application as MyApplication
        val appOpenAdLoadCallback = SplashAdCallback(activity)
        application.appOpenAdManager.showAd(activity, appOpenAdLoadCallback)
    }
}

package app.splash

import android.content.Intent
import com.app.photorecovery.app.MyApplication
import com.app.photorecovery.ui.activities.home.HomeActivity
import com.app.photorecovery.ui.activities.splash.StartActivity

/** Ends the splash once the app-open ad step is over: opens the home screen. */
class SplashAdCallback(private val activity: StartActivity) : MyApplication.OnShowAdCompleteListener {
    override fun onShowAdComplete() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finish()
    }
}

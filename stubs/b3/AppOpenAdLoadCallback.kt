// Stand-in for the app-open ad load callback: a load only ever fails here ("no fill"), which ends
// the load in progress.
package b3

import android.util.Log
import com.app.photorecovery.app.MyApplication

class AppOpenAdLoadCallback(private val manager: MyApplication.AppOpenAdManager) {
    fun onAdFailedToLoad(code: Int, message: String) {
        manager.isLoadingAd = false
        Log.d("AppOpenAd", "load failed ($code): $message")
    }
}

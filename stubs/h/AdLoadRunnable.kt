// Stand-in for the Mobile Ads SDK's task that starts an app-open ad load on an executor.
package h

import android.content.Context
import b3.AppOpenAdLoadCallback
import com.google.android.gms.internal.ads.ac
import t4.AdRequestArgs

class AdLoadRunnable(
    private val context: Context,
    private val adUnitId: String,
    private val request: AdRequestArgs,
    private val callback: AppOpenAdLoadCallback,
    kind: Int,
    variant: Int
) : Runnable {
    override fun run() = ac(context, adUnitId, request.requestData, 3, callback).a()
}

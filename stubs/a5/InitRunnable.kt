// Stand-in for the Mobile Ads SDK's task that initialises the manager on an executor (kinds 0 and 1:
// the two executors it is queued on).
package a5

import android.content.Context

class InitRunnable(private val manager: AdsInitializer, private val context: Context, kind: Int) : Runnable {
    override fun run() = manager.initialize(context)
}

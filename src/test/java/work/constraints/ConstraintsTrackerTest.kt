/*
 * Checks that work w1 is reported blocked on a device that is idle, on Wi-Fi and discharging, with
 * a log naming the blocking controller. Once a charging broadcast is delivered, w1 is reported
 * allowed, and reset must leave no ConstraintTracker receiver registered.
 */
package work.constraints

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Looper
import android.os.PowerManager
import java.util.concurrent.Executor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import trackers.ConstraintTracker

@RunWith(RobolectricTestRunner::class)
class ConstraintsTrackerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sticky, so a receiver registered later still gets the latest battery state at once; level 80
     * of scale 100 is 80%.
     */
    private fun battery(status: Int) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))

    @Test
    fun workIsAllowedOnceTheBlockingStateChanges() {
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsDeviceIdleMode(true)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        // Tasks handed to this executor run at once on the calling thread.
        val tracker = ConstraintsTracker(app, { Executor { it.run() } }, null)

        tracker.replace(listOf("w1"))
        assertFalse(tracker.areAllConstraintsMet("w1"))
        assertTrue(ShadowLog.getLogs().any { it.msg == "Work w1 constrained by GenericConstraintController" })

        battery(BatteryManager.BATTERY_STATUS_CHARGING)
        // Runs the main looper's queued work, which delivers the charging broadcast to registered
        // receivers.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tracker.areAllConstraintsMet("w1"))

        tracker.reset()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is ConstraintTracker })
    }
}

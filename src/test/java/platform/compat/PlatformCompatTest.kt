/*
 * Checks each PlatformCompat wrapper by comparing what it returns with what the platform or
 * Robolectric's shadows report for the same inputs.
 */
package platform.compat

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.graphics.Insets
import android.os.ext.SdkExtensions
import android.view.WindowInsets
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatformCompatTest {
    @Test fun wrappersReturnThePlatformResults() {
        val lower = Insets.of(1, 2, 3, 4)
        val upper = Insets.of(5, 6, 7, 8)
        // Distinct corner values would expose swapped bounds.
        val bounds = PlatformCompat.createBounds(lower, upper)
        assertEquals(lower, bounds.lowerBound)
        assertEquals(upper, bounds.upperBound)

        val ime = WindowInsets.Type.ime()
        // A null interpolator is accepted, and the duration 200 comes back as 200L.
        val animation = PlatformCompat.createWindowInsetsAnimation(ime, null, 200)
        assertEquals(ime, animation.typeMask)
        assertEquals(200L, animation.durationMillis)

        val builder = WindowInsets.Builder()
        PlatformCompat.setBuilderInsets(builder, WindowInsets.Type.statusBars(), lower)
        // The builder is changed in place, so build() must show the status-bar insets that were
        // set.
        assertEquals(lower, builder.build().getInsets(WindowInsets.Type.statusBars()))

        // Expected values come from SdkExtensions itself, so these hold whatever versions
        // Robolectric reports.
        assertEquals(SdkExtensions.getExtensionVersion(30), PlatformCompat.getRExtensionVersion())
        assertEquals(SdkExtensions.getExtensionVersion(1000000), PlatformCompat.getBaseExtensionVersion())

        val am = RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).addApplicationExitInfo("app", 42, ApplicationExitInfo.REASON_CRASH, 1)
        val reasons = PlatformCompat.getProcessExitReasons(am)
        // The shadow adds one exit record with pid 42; single() fails unless exactly one record
        // comes back.
        assertEquals(42, (reasons.single() as ApplicationExitInfo).pid)
    }
}

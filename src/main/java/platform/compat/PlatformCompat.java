/*
 * Thin static wrappers, each forwarding to one newer Android API for window insets, insets
 * animations, process exit reasons or SDK extension versions.
 */
package platform.compat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class PlatformCompat {

    public static int getBaseExtensionVersion() {
        // Passes a fixed extension id to SdkExtensions.getExtensionVersion.
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void noOp() {
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package name with zero pid and zero maximum asks for the caller's own package,
        // with no pid filter and no limit on the count.
        return activityManager.getHistoricalProcessExitReasons((String) null, 0, 0);
    }

    public static int getRExtensionVersion() {
        // 30 is the API level of Android R.
        return SdkExtensions.getExtensionVersion(30);
    }
}

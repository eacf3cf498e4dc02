package platform.compat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

/**
 * Thin wrappers that keep direct calls to newer platform APIs in one class; each method forwards
 * its arguments unchanged.
 */
public abstract class PlatformCompat {

    public static int getBaseExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void noOp() {
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createWindowInsetsAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    /**
     * A null package name with pid 0 and maxNum 0 asks for every recorded exit reason of the
     * calling app's own package.
     */
    public static List getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons((String) null, 0, 0);
    }

    public static int getRExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }
}

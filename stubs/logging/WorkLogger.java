// Stand-in for WorkManager's Logger: prefixed tags, messages to logcat.
package logging;

import android.util.Log;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    /** "WM-" + tag, cut to logcat's 23-character tag limit. */
    public static String tagFor(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}

package app.network;

import android.util.Log;

/** Debug log of the ads asset network. */
public final class Logger {
    private static final String TAG = "GmsAssetNetwork";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}

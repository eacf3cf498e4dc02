// Stand-in for DefaultTaskExecutor's API 28 helper: an async Handler on the given looper.
package app.executor;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}

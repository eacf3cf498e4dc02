/*
 * Runs disk I/O tasks on a fixed pool of four threads and posts work to the main thread through a
 * Handler created on the first post. On API 28 and later the handler comes from
 * HandlerFactory.createAsync. Below that, the hidden asynchronous constructor is tried, with a
 * plain Handler as fallback.
 */
package app.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.task.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultExecutor extends TaskExecutor {
    public final Object handlerLock = new Object();
    public final ExecutorService diskIoPool = Executors.newFixedThreadPool(4, new DiskIoThreadFactory());
    public volatile Handler mainHandler = null;

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        }
        // Before API 28 the async Handler constructor is hidden, so it is reached reflectively.
        try {
            // The final TRUE asks for asynchronous messages, which synchronization barriers do not
            // hold back. Any reflection failure falls back to an ordinary Handler.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
            return new Handler(looper);
        } catch (InvocationTargetException ignored) {
            return new Handler(looper);
        }
    }

    public final void executeOnDiskIO(Runnable runnable) {
        this.diskIoPool.execute(runnable);
    }

    public final void postToMainThread(Runnable runnable) {
        // Checked again under handlerLock, so concurrent first posts build only one Handler. The
        // volatile field makes it visible to other threads.
        if (this.mainHandler == null) {
            synchronized (this.handlerLock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}

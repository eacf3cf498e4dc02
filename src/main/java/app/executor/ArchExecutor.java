/*
 * Lazily created process-wide executor that forwards disk I/O work and main-thread posts to a
 * DefaultExecutor it owns.
 */
package app.executor;

import app.task.TaskExecutor;

public final class ArchExecutor extends TaskExecutor {
    public static final ExecutorConfig defaultConfig = new ExecutorConfig(1);

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance. The
     * lock is taken only while it is still null.
     */
    public static volatile ArchExecutor instance;
    public final DefaultExecutor taskExecutor;

    public static ArchExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ArchExecutor.class) {
            if (instance == null) {
                instance = new ArchExecutor();
            }
        }
        return instance;
    }

    public final void executeOnDiskIO(Runnable runnable) {
        this.taskExecutor.executeOnDiskIO(runnable);
    }

    public final void postToMainThread(Runnable runnable) {
        this.taskExecutor.postToMainThread(runnable);
    }

    public ArchExecutor() {
        this.taskExecutor = new DefaultExecutor();
    }
}

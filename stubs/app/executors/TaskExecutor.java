// Stand-in for WorkManager's TaskExecutor: trackers hand state changes to its main-thread executor.
package app.executors;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    Executor getMainThreadExecutor();
}

// Stand-in for WorkManager's Trackers: one tracker of each kind per application context.
package trackers;

import android.content.Context;

import app.executors.TaskExecutor;

public final class TrackerRegistry {
    private static TrackerRegistry instance;
    private final Context context;
    public final NetworkTracker networkTracker;
    public final ConstraintTracker[] deviceTrackers;

    private TrackerRegistry(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        networkTracker = new NetworkTracker(context, taskExecutor);
        deviceTrackers = new ConstraintTracker[4];
        for (int kind = 0; kind < 4; kind++) {
            deviceTrackers[kind] = new DeviceStateTracker(context, taskExecutor, kind);
        }
    }

    public static synchronized TrackerRegistry getInstance(Context context, TaskExecutor taskExecutor) {
        Context appContext = context.getApplicationContext();
        // A different application context replaces the registry here, while WorkManager's Trackers
        // keeps its first instance.
        if (instance == null || instance.context != appContext) {
            instance = new TrackerRegistry(appContext, taskExecutor);
        }
        return instance;
    }
}

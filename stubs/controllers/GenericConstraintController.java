// Stand-in for WorkManager's per-constraint controllers, one kind each: 0 battery charging,
// 1 battery not low, 2 storage not low, 3 device idle, 4 network connected.
package controllers;

import android.content.Context;

import app.executors.TaskExecutor;
import trackers.NetworkTracker;
import trackers.TrackerRegistry;

public final class GenericConstraintController extends ConstraintController {
    private final int kind;

    public GenericConstraintController(Context context, TaskExecutor taskExecutor, int kind) {
        super(kind == 4 ? TrackerRegistry.getInstance(context, taskExecutor).networkTracker
                : TrackerRegistry.getInstance(context, taskExecutor).deviceTrackers[kind]);
        this.kind = kind;
    }

    @Override
    public boolean isConstrained(Object value) {
        return kind == 4 ? !((NetworkTracker.State) value).connected : !((Boolean) value);
    }
}

// Stand-in for WorkManager's ConstraintController: the work ids that need one constraint, and the
// latest value its tracker reported.
package controllers;

import java.util.ArrayList;
import java.util.Collection;

import logging.WorkLogger;
import trackers.ConstraintTracker;

public abstract class ConstraintController {
    private static final String TAG = WorkLogger.tagFor("ConstraintCtrl");
    public final ArrayList<String> workIds = new ArrayList<>();
    public final ConstraintTracker tracker;
    public volatile Object currentValue;
    public ConstraintsCallback callback;

    protected ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /** True when value does not allow the work to run. */
    public abstract boolean isConstrained(Object value);

    /** Takes the ids to watch; listens to the tracker while there are any. */
    public void replace(Collection<String> ids) {
        workIds.clear();
        workIds.addAll(ids);
        if (workIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateCallback(callback, currentValue);
    }

    public void onConstraintChanged(Object value) {
        currentValue = value;
        updateCallback(callback, value);
    }

    /** Reports the state to an attached callback; with no method on it, the report goes to the log. */
    public void updateCallback(ConstraintsCallback cb, Object value) {
        if (cb != null && !workIds.isEmpty()) {
            boolean met = value == null || !isConstrained(value);
            WorkLogger.get().log(TAG, getClass().getSimpleName() + (met ? " met for " : " not met for ") + workIds);
        }
    }
}

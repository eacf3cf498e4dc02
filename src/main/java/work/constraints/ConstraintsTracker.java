/*
 * Decides whether a work item is held back by a constraint, using seven controllers: five generic
 * ones and two that share the registry's network tracker. replace gives every controller a new
 * work set and registers this tracker as their callback. areAllConstraintsMet checks one work id
 * against them, and reset clears their work sets and removes them from their trackers. All three
 * methods take the same lock, so a check never sees a work set in the middle of being replaced.
 */
package work.constraints;

import android.content.Context;

import app.executors.TaskExecutor;

import controllers.ConstraintController;
import controllers.ConstraintsCallback;
import controllers.GenericConstraintController;
import controllers.NetworkController;
import controllers.NetworkStateController;

import java.util.ArrayList;
import java.util.Collection;

import logging.WorkLogger;

import trackers.TrackerRegistry;

public final class ConstraintsTracker implements ConstraintsCallback {
    /**
     * Tag for the log line written when a work item is found constrained.
     */
    public static final String TAG = WorkLogger.tagFor("WorkConstraintsTracker");
    public final ConstraintsStateCallback callback;
    public final ConstraintController[] controllers;
    /**
     * Guards the controllers' workIds and callback fields across all three methods.
     */
    public final Object lock;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsStateCallback constraintsCallback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = constraintsCallback;
        // The generic controllers get 0, 1, 4, 2 and 3 in that order, and array order is the order
        // in which areAllConstraintsMet checks controllers and reports the first one that blocks.
        this.controllers = new ConstraintController[]{new GenericConstraintController(applicationContext, taskExecutor, 0), new GenericConstraintController(applicationContext, taskExecutor, 1), new GenericConstraintController(applicationContext, taskExecutor, 4), new GenericConstraintController(applicationContext, taskExecutor, 2), new GenericConstraintController(applicationContext, taskExecutor, 3), new NetworkController(TrackerRegistry.getInstance(applicationContext, taskExecutor).networkTracker), new NetworkStateController(TrackerRegistry.getInstance(applicationContext, taskExecutor).networkTracker)};
        this.lock = new Object();
    }

    public final boolean areAllConstraintsMet(String workId) {
        synchronized (this.lock) {
            ConstraintController[] constraintControllerArr = this.controllers;
            int length = constraintControllerArr.length;
            int i = 0;
            while (i < length) {
                ConstraintController constraintController = constraintControllerArr[i];
                Object obj = constraintController.currentValue;
                // A controller with no currentValue yet does not block. Work is blocked only when
                // the value is constraining and the id is in that controller's workIds: e.g. if
                // only the sixth controller has a constraining value and holds the id, the loop
                // passes the first five and returns false there, logging that controller's class
                // name.
                if (obj == null || !constraintController.isConstrained(obj) || !constraintController.workIds.contains(workId)) {
                    i++;
                } else {
                    WorkLogger.get().log(TAG, String.format("Work %s constrained by %s", new Object[]{workId, constraintController.getClass().getSimpleName()}));
                    return false;
                }
            }
            // Also true when no controller holds the id at all.
            return true;
        }
    }

    public final void replace(Collection collection) {
        synchronized (this.lock) {
            ConstraintController[] constraintControllerArr = this.controllers;
            int length = constraintControllerArr.length;
            int i = 0;
            while (i < length) {
                ConstraintController constraintController = constraintControllerArr[i];
                // The first pass detaches this tracker from each controller, so none reports to it
                // while the middle pass swaps its work set.
                if (constraintController.callback != null) {
                    constraintController.callback = null;
                    constraintController.updateCallback(null, constraintController.currentValue);
                }
                i++;
            }
            ConstraintController[] constraintControllerArr2 = this.controllers;
            int length2 = constraintControllerArr2.length;
            int i2 = 0;
            while (i2 < length2) {
                // Every controller gets the same collection.
                constraintControllerArr2[i2].replace(collection);
                i2++;
            }
            ConstraintController[] constraintControllerArr3 = this.controllers;
            int length3 = constraintControllerArr3.length;
            int i3 = 0;
            while (i3 < length3) {
                ConstraintController constraintController = constraintControllerArr3[i3];
                // After the first pass every callback is null, so this reattaches each controller
                // and hands updateCallback its current value.
                if (constraintController.callback != this) {
                    constraintController.callback = this;
                    constraintController.updateCallback(this, constraintController.currentValue);
                }
                i3++;
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                ArrayList workIds = constraintController.workIds;
                // Controllers with an empty set are skipped, so removeListener is called only on
                // those that held work.
                if (!workIds.isEmpty()) {
                    workIds.clear();
                    constraintController.tracker.removeListener(constraintController);
                }
            }
        }
    }
}

// Stand-in for WorkManager's BroadcastReceiverConstraintTracker: reads one piece of device state,
// and while it has listeners follows the broadcasts that announce its changes.
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.executors.TaskExecutor;
import controllers.ConstraintController;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker extends BroadcastReceiver {
    protected final Context context;
    private final TaskExecutor taskExecutor;
    private final IntentFilter filter;
    private final LinkedHashSet<ConstraintController> listeners = new LinkedHashSet<>();
    private Object state;

    protected ConstraintTracker(Context context, TaskExecutor taskExecutor, IntentFilter filter) {
        this.context = context;
        this.taskExecutor = taskExecutor;
        this.filter = filter;
    }

    /** The state an intent of the filter (or the sticky one, maybe null) shows. */
    protected abstract Object read(Intent intent);

    public synchronized void addListener(ConstraintController listener) {
        if (!listeners.add(listener)) {
            return;
        }
        if (listeners.size() == 1) {
            // Registering returns the filter's sticky intent, if there is one.
            state = read(context.registerReceiver(this, filter));
        }
        listener.onConstraintChanged(state);
    }

    public synchronized void removeListener(ConstraintController listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object newState = read(intent);
        ArrayList<ConstraintController> targets;
        synchronized (this) {
            state = newState;
            targets = new ArrayList<>(listeners);
        }
        taskExecutor.getMainThreadExecutor().execute(() -> {
            for (ConstraintController listener : targets) {
                listener.onConstraintChanged(newState);
            }
        });
    }
}

// Stand-in for WorkManager's NetworkStateTracker: the active network's state from ConnectivityManager.
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.executors.TaskExecutor;

public final class NetworkTracker extends ConstraintTracker {
    public static final class State {
        public final boolean connected;
        public final boolean metered;
        public final boolean roaming;

        State(boolean connected, boolean metered, boolean roaming) {
            this.connected = connected;
            this.metered = metered;
            this.roaming = roaming;
        }
    }

    /**
     * Follows the connectivity broadcast at every API level, whereas WorkManager uses a default
     * network callback from API 24.
     */
    public NetworkTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected Object read(Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        return new State(connected, manager.isActiveNetworkMetered(), connected && info.isRoaming());
    }
}

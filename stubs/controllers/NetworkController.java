// Stand-in for WorkManager's NetworkUnmeteredController: needs a connected, unmetered network.
package controllers;

import trackers.NetworkTracker;

public final class NetworkController extends ConstraintController {
    public NetworkController(NetworkTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkTracker.State state = (NetworkTracker.State) value;
        return !state.connected || state.metered;
    }
}

// Stand-in for WorkManager's NetworkNotRoamingController: needs a connected network, not roaming.
package controllers;

import trackers.NetworkTracker;

public final class NetworkStateController extends ConstraintController {
    public NetworkStateController(NetworkTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkTracker.State state = (NetworkTracker.State) value;
        return !state.connected || state.roaming;
    }
}

// Stand-in for Play services' availability check: there are no Play services here, so it reports
// status (1, "service missing") unless a test sets it; 0 means available.
package availability;

import android.content.Context;

public final class GmsAvailabilityChecker {
    public static final GmsAvailabilityChecker instance = new GmsAvailabilityChecker();
    public volatile int status = 1;

    public int checkAvailability(Context context, int minVersion) {
        return status;
    }
}

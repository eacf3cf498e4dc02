// Stand-in for kotlinx.coroutines' REUSABLE_CLAIMED symbol: the mark of a reusable slot in use.
package app.dispatch;

public final class DispatchMarkers {
    public static final Object REUSABLE_CLAIMED = new Object();
}

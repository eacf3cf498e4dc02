package support;

/**
 * Selects the videos overload of DeleteActionModeCallback.
 */
public final class CallbackMarker {
}

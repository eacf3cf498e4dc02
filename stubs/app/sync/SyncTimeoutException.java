// Stand-in for the transport runtime's SynchronizationException: the store gave up waiting.
package app.sync;

public final class SyncTimeoutException extends RuntimeException {
    public SyncTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}

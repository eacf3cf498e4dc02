/*
 * Minimal contract for adding an object, with a flag for whether it was taken, and for retrieving
 * one.
 */
package app.pool;

public interface OfferPoll {
    boolean offer(Object obj);

    Object poll();
}

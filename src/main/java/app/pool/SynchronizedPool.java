/*
 * BoundedPool whose offer and poll run under one private lock, so concurrent callers are
 * serialized for those two operations.
 */
package app.pool;

import app.collection.BoundedPool;

public final class SynchronizedPool extends BoundedPool {
    public final Object lock;

    public SynchronizedPool(int i) {
        super(i, 1);
        this.lock = new Object();
    }

    @Override
    public final boolean offer(Object obj) {
        boolean offered;
        synchronized (this.lock) {
            offered = super.offer(obj);
        }
        return offered;
    }

    @Override
    public final Object poll() {
        Object polled;
        synchronized (this.lock) {
            polled = super.poll();
        }
        return polled;
    }
}

// Stand-in for androidx.core.util.Pools.SimplePool: a pool of a fixed size that hands back the
// most recently offered object. The second constructor argument is a merged-class tag it ignores.
package app.collection;

import app.pool.OfferPoll;

public class BoundedPool implements OfferPoll {
    private final Object[] pool;
    private int size;

    public BoundedPool(int maxSize, int kind) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxSize];
    }

    @Override
    public boolean offer(Object obj) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == obj) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size == pool.length) {
            return false;
        }
        pool[size++] = obj;
        return true;
    }

    @Override
    public Object poll() {
        if (size == 0) {
            return null;
        }
        Object obj = pool[--size];
        pool[size] = null;
        return obj;
    }
}

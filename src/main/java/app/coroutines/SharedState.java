/*
 * Process-wide holders: a replaceable current LookupCache, initially null, and a fixed empty one.
 */
package app.coroutines;

import app.cache.LookupCache;

public abstract class SharedState {
    public static LookupCache current = null;
    public static final LookupCache empty = new LookupCache(null, null, null);
}

// Stand-in for Volley's RequestQueue over a cache (a) and a network (b); c() starts it, which
// readies the cache.
package com.google.android.gms.internal.ads;

public final class n6_2 {
    public final y6_2 a;
    public final gw b;

    public n6_2(y6_2 cache, gw network) {
        this.a = cache;
        this.b = network;
    }

    public void c() {
        a.e();
    }
}

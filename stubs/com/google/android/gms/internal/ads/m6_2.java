// Stand-in for Volley's Request: l is the method (0 = GET, 1 = POST, ...), m the URL.
package com.google.android.gms.internal.ads;

public class m6_2 {
    public final int l;
    public final String m;

    public m6_2(int method, String url) {
        this.l = method;
        this.m = url;
    }
}

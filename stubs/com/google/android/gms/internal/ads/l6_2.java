// Stand-in for Volley's NetworkResponse: status code and body.
package com.google.android.gms.internal.ads;

public final class l6_2 {
    public final int a;
    public final byte[] b;

    public l6_2(int statusCode, byte[] data) {
        this.a = statusCode;
        this.b = data;
    }
}

// Stand-in for Volley's BasicNetwork: performs a request through its HTTP stack.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.UncheckedIOException;

import http.HttpStack;

public class gw {
    private final HttpStack stack;

    public gw(HttpStack stack) {
        this.stack = stack;
    }

    public l6_2 b(m6_2 request) {
        try {
            return stack.a(request);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

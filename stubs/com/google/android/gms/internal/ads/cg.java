// Stand-in for the Mobile Ads SDK's client-side switches checked before the flags: all off here,
// so ads work stays on the calling thread.
package com.google.android.gms.internal.ads;

public final class cg {
    /** Initialisation may use the background executor. */
    public static final cg a = new cg(false);
    /** Initialisation may use the second executor. */
    public static final cg b = new cg(false);
    /** App-open ad loads may use the second executor. */
    public static final cg d = new cg(false);

    private final Object value;

    private cg(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}

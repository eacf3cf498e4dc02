// Stand-in for the Mobile Ads SDK's small supplier class; kind 2 supplies the cache folder it holds.
package com.google.android.gms.internal.ads;

import java.io.File;

public final class ao0 {
    private final Object value;

    public ao0(int kind, Object value, int variant) {
        this.value = value;
    }

    public File a() {
        return (File) value;
    }
}

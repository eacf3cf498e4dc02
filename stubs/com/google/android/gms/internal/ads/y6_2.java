// Stand-in for Volley's DiskBasedCache: a = bytes held, b = limit in bytes, c = entries (least
// recently used first), d = supplier of the root folder.
package com.google.android.gms.internal.ads;

import java.io.File;
import java.util.Map;

public final class y6_2 {
    public long a;
    public int b;
    public Map<String, Object> c;
    public ao0 d;

    /** Makes the root folder ready. */
    public void e() {
        File root = d.a();
        if (!root.exists()) root.mkdirs();
    }
}

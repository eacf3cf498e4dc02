// Stand-in for the Mobile Ads SDK's flags: each static field is one flag with its default value;
// Values is a table of current values (a flag without an entry has its default).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class df {
    /** Ads initialisation may move to a background thread. */
    public static final df w9 = new df(false);
    /** App-open ad loads may move to a background thread. */
    public static final df x9 = new df(false);
    /** Pattern of the URLs the Play-services asset client serves: none without Play services. */
    public static final df N3 = new df("(?!)");

    public final Object defaultValue;

    private df(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flags for this context; there are no served flags here, so the defaults stay. */
    public static void a(Context context) {
    }

    public static final class Values {
        private final Map<df, Object> values = new ConcurrentHashMap<>();

        public Object get(df flag) {
            return values.getOrDefault(flag, flag.defaultValue);
        }

        public void put(df flag, Object value) {
            values.put(flag, value);
        }
    }
}

// Stand-in for the Mobile Ads SDK's executors: a background pool (a) and a single worker (b).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ks {
    private static final ThreadFactory DAEMON = r -> {
        Thread thread = new Thread(r, "ads-executor");
        thread.setDaemon(true);
        return thread;
    };
    public static final Executor a = Executors.newCachedThreadPool(DAEMON);
    public static final Executor b = Executors.newSingleThreadExecutor(DAEMON);
}

/*
 * Creates a request queue whose network first tries to serve some requests through a GMS core
 * asset client and otherwise falls back to the inherited HTTP path. Only requests whose l is 0,
 * whose m fully matches the pattern held in the df.N3 flag, and whose availability check returns 0
 * take the asset route. A null asset response also falls back.
 */
package app.network;

import android.content.Context;

import availability.GmsAvailabilityChecker;
import client.ClientConfig;
import gmscore.GmsCoreAssetClient;
import http.HttpStack;

import com.google.android.gms.internal.ads.ao0;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.gw;
import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.m6_2;
import com.google.android.gms.internal.ads.n6_2;
import com.google.android.gms.internal.ads.y6_2;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public final class GmsAssetNetwork extends gw {
    public final Context context;

    public GmsAssetNetwork(Context context, HttpStack httpStack) {
        super(httpStack);
        this.context = context;
    }

    public static n6_2 newRequestQueue(Context context) {
        HttpStack httpStack = new HttpStack();
        GmsAssetNetwork network = new GmsAssetNetwork(context, httpStack);
        File file = new File(context.getCacheDir(), "admob_volley");
        y6_2 cache = new y6_2();
        // The access-order flag true makes iteration run from least to most recently used entry.
        cache.c = new LinkedHashMap<>(16, 0.75F, true);
        cache.a = 0L;
        cache.d = new ao0(2, file, 0);
        // 缓存上限 20 MB
        cache.b = 20971520;
        n6_2 queue = new n6_2(cache, network);
        queue.c();
        return queue;
    }

    @Override
    public final l6_2 b(m6_2 request) {
        if (request.l == 0) {
            // Pattern.matches requires the whole of m to match the pattern, not just part of it.
            if (Pattern.matches((String) ClientConfig.instance.flags.get(df.N3), request.m)) {
                if (GmsAvailabilityChecker.instance.checkAvailability(this.context, 13400000) == 0) {
                    l6_2 response = new GmsCoreAssetClient(this.context).performRequest(request);
                    if (response != null) {
                        Logger.log("Got gmscore asset response: ".concat(String.valueOf(request.m)));
                        return response;
                    }
                    Logger.log("Failed to get gmscore asset response: ".concat(String.valueOf(request.m)));
                }
            }
        }
        // Reached when any of the three checks fails or the asset client returned null.
        return super.b(request);
    }
}

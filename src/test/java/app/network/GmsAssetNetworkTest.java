/*
 * Checks how GmsAssetNetwork chooses where a request's response comes from. A URL matching the
 * pattern stored under df.N3, sent while the availability status is 0, must get the object set on
 * GmsCoreAssetClient.answer. The other cases tested must get the object from the HttpStack passed
 * in. setUp puts every shared static input on the asset path, each test then changes one of them,
 * and tearDown restores them all. One more test checks the request queue that newRequestQueue
 * builds.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import availability.GmsAvailabilityChecker;
import client.ClientConfig;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.m6_2;
import com.google.android.gms.internal.ads.n6_2;
import gmscore.GmsCoreAssetClient;
import http.HttpStack;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsAssetNetworkTest {
    /**
     * Fits the pattern set in setUp, while the other.test host used below does not.
     */
    private static final String ASSET_URL = "https://assets.test/icon.png";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The two responses are distinct objects, so assertSame, which compares identity, shows which
     * path produced the result.
     */
    private final l6_2 fromAssets = new l6_2(200, "asset".getBytes());
    private final l6_2 fromHttp = new l6_2(200, "http".getBytes());
    private GmsAssetNetwork network;

    @Before
    public void setUp() {
        ClientConfig.instance.flags.put(df.N3, "https://assets\\.test/.*");
        GmsAvailabilityChecker.instance.status = 0;
        GmsCoreAssetClient.answer = fromAssets;
        network = new GmsAssetNetwork(context, new HttpStack() {
            @Override
            public l6_2 a(m6_2 request) {
                // The base network ignores the request and hands back fromHttp every time.
                return fromHttp;
            }
        });
    }

    @After
    public void tearDown() {
        // These are static values, so without this reset the inputs set above would carry into
        // later tests in the same JVM.
        ClientConfig.instance.flags.put(df.N3, df.N3.defaultValue);
        GmsAvailabilityChecker.instance.status = 1;
        GmsCoreAssetClient.answer = null;
    }

    @Test
    public void newRequestQueueStartsOverA20MbCacheInAdmobVolley() {
        n6_2 queue = GmsAssetNetwork.newRequestQueue(context);

        File folder = new File(context.getCacheDir(), "admob_volley");
        assertEquals(folder, queue.a.d.a());
        assertTrue(folder.isDirectory());
        // 20 * 1024 * 1024 = 20,971,520 bytes.
        assertEquals(20 * 1024 * 1024, queue.a.b);
        assertTrue(queue.b instanceof GmsAssetNetwork);
    }

    @Test
    public void matchingGetIsServedByTheAssetClient() {
        assertSame(fromAssets, network.b(new m6_2(0, ASSET_URL)));
    }

    @Test
    public void nonMatchingUrlSkipsTheAssetClient() {
        assertSame(fromHttp, network.b(new m6_2(0, "https://other.test/icon.png")));
    }

    @Test
    public void noAssetAnswerFallsBackToTheBaseNetwork() {
        GmsCoreAssetClient.answer = null;
        assertSame(fromHttp, network.b(new m6_2(0, ASSET_URL)));
    }

    @Test
    public void nonGetGoesToTheBaseNetwork() {
        assertSame(fromHttp, network.b(new m6_2(1, ASSET_URL)));
    }

    @Test
    public void unavailablePlayServicesGoToTheBaseNetwork() {
        GmsAvailabilityChecker.instance.status = 1;
        assertSame(fromHttp, network.b(new m6_2(0, ASSET_URL)));
    }
}

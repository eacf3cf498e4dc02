// Stand-in for the Play-services asset client: with no Play services it has no asset to give
// (null) unless a test sets answer.
package gmscore;

import android.content.Context;

import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.m6_2;

public final class GmsCoreAssetClient {
    public static volatile l6_2 answer;

    public GmsCoreAssetClient(Context context) {
    }

    public l6_2 performRequest(m6_2 request) {
        return answer;
    }
}

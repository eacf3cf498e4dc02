// Stand-in for the Mobile Ads SDK's flag store as the splash reads it.
package a5;

import com.google.android.gms.internal.ads.df;

public final class AdsConfigStore {
    public static final AdsConfigStore instance = new AdsConfigStore();
    public final df.Values flags = new df.Values();
}

// Stand-in for the Mobile Ads SDK's flag store as the asset network reads it.
package client;

import com.google.android.gms.internal.ads.df;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final df.Values flags = new df.Values();
}

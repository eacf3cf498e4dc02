// Stand-in for the Mobile Ads SDK's holder of client services.
package client;

import com.google.android.gms.internal.ads.ms;

public final class ClientServices {
    public static final ClientServices instance = new ClientServices();
    public final ms utils = new ms();
}

// Stand-in for the Mobile Ads SDK's client utilities (fetched, not used, by GmsAssetNetwork).
package com.google.android.gms.internal.ads;

public final class ms {
}

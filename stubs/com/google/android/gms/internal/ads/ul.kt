// Stand-in for the Mobile Ads SDK's adapter-loading listener handed to the ads service; no
// mediation adapters are loaded here, so it is never told anything.
package com.google.android.gms.internal.ads

class ul

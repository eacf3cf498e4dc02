// Stand-in for the Mobile Ads SDK's device check: true when running on an emulator.
package com.google.android.gms.internal.ads

import android.os.Build

object er0 {
    fun t0(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
}

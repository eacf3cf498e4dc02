// Stand-in for the Mobile Ads SDK's app-open ad loader: there is no ad server here, so every load
// ends in "no fill" (error code 3) and no ad is ever loaded.
package com.google.android.gms.internal.ads

import android.content.Context
import b3.AppOpenAdLoadCallback
import e.LoadCallbackFactory

class ac(
    context: Context,
    adUnitId: String,
    requestData: LoadCallbackFactory,
    kind: Int,
    private val callback: AppOpenAdLoadCallback
) {
    fun a() = callback.onAdFailedToLoad(NO_FILL, "No fill.")

    companion object {
        const val NO_FILL = 3
    }
}

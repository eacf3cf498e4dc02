// Stand-in for AndroidX's API 33 helper: makes a platform back callback and (un)registers it.
package androidx.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object Api33Impl {
    fun createOnBackInvokedCallback(onBackInvoked: () -> Unit): OnBackInvokedCallback = OnBackInvokedCallback { onBackInvoked() }

    fun registerOnBackInvokedCallback(dispatcher: Any, priority: Int, callback: Any) =
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(priority, callback as OnBackInvokedCallback)

    fun unregisterOnBackInvokedCallback(dispatcher: Any, callback: Any) =
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
}

// Stand-in for AndroidX's API 33 helper: makes a platform back callback and (un)registers it.
package androidx.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

class v_2 {
    fun a(onBackInvoked: () -> Unit): OnBackInvokedCallback = OnBackInvokedCallback { onBackInvoked() }

    fun b(dispatcher: Any, priority: Int, callback: Any) =
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(priority, callback as OnBackInvokedCallback)

    fun c(dispatcher: Any, callback: Any) =
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)

    companion object {
        @JvmField val a = v_2()
    }
}

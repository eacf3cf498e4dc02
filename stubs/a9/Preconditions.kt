// Stand-in for Play services' Preconditions (argument and thread checks).
package a9

import android.os.Looper

object Preconditions {
    fun <T : Any> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    fun ensureMainThread(message: String) {
        check(Looper.myLooper() == Looper.getMainLooper()) { message }
    }
}

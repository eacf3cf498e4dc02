// Stand-in for the SDK's hashed device id (the id test devices are listed by): MD5 of ANDROID_ID.
package c6

import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

object DeviceIdUtils {
    fun getHashedDeviceId(context: Context): String {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        return MessageDigest.getInstance("MD5").digest(id.toByteArray()).joinToString("") { "%02X".format(it) }
    }
}

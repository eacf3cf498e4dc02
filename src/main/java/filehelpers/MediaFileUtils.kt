/*
 * Shared helpers for recovered media: lists of extensions by media type, human-readable sizes,
 * output paths, copying a file and announcing it to the media scanner, and a saved-files history.
 * The history lives in the "appName" shared preferences under "savedValues" as JSON, stored oldest
 * first. loadSavedFiles() replaces the shared savedFiles list with a newest-first copy.
 * addSavedFile() calls loadSavedFiles() first and then edits and writes back that same list, so
 * the list reflects the last load or add.
 */
package filehelpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.gson.reflect.TypeToken
import model.RecoveredFileRecord
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.nio.channels.FileChannel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException

object MediaFileUtils {

@JvmField val selectedFiles = ArrayList<String>()

@JvmField var recoveredFiles = ArrayList<String>()
var savedFiles = ArrayList<RecoveredFileRecord>()

val apkExtensions = arrayListOf("apk", "aab")
val audioExtensions = arrayListOf("mp3", "opus")
val documentExtensions = arrayListOf("pdf", "txt", "rar", "zip", "docs")
val imageExtensions = arrayListOf("jpg", "png")
val videoExtensions = arrayListOf("mp4", "avi", "mkv", "3gp")
@JvmStatic fun formatSize(size: Long, unitIndex: Int) = formatSize(size.toDouble(), unitIndex)

/**
 * Divides by 1024 and moves up one unit per step: 2048 bytes at index 0 becomes formatSize(2.0,
 * 1), which gives "2.0 KB", while 1536 is floored to "1.0 KB". Units run from K at index 1 to P at
 * index 5.
 */
fun formatSize(size: Double, unitIndex: Int): String {
    val unit = if (unitIndex > 0) {
        ("" + " KMGTP"[unitIndex]).uppercase()
    } else {
        ""
    }
    // With index 0 the unit is empty, so 512 gives "512.0 B".
    return if (size < 1024.0) {
        "" + size + ' ' + unit.trim { it <= ' ' } + 'B'
    } else {
        formatSize(Math.floor(size / 1024.0), unitIndex + 1)
    }
}

/**
 * Any type not named here, "Images" included, gets the image list. The shared list objects are
 * returned, so a change made by a caller is seen by every later call.
 */
@JvmStatic fun extensionsFor(mediaType: String) = when (mediaType) {
    "Audios" -> {
        audioExtensions
    }
    "Videos" -> {
        videoExtensions
    }
    "Documents" -> {
        documentExtensions
    }
    "Apps" -> {
        apkExtensions
    }
    else -> {
        imageExtensions
    }
}

/** A content URI for a file in external storage, readable by the app a share grants it to. */
@JvmStatic fun contentUri(context: Context, path: String): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))

@JvmStatic fun createOutputFile(folder: String, extension: String): String {
    val recoveryMethod = "simple"

    var dir = "/MediaRecovery/"

    if (recoveryMethod != "simple") {
        dir = "/MediaRecovery/Whatsapp/"
        if (!File(Environment.getExternalStorageDirectory(), "${dir}$folder/").exists()) {
            File("/sdcard${dir}$folder/").mkdirs()
        }
    } else {
        if (!File(Environment.getExternalStorageDirectory(), "${dir}$folder/").exists()) {
            File("/sdcard${dir}$folder/").mkdirs()
        }
    }
    // With folder "Images" and extension "jpg", this gives the external storage root plus
    // "/MediaRecovery/Images/<millis>.jpg". Two calls in the same millisecond with the same
    // arguments give the same path.
    return buildString {
        append(Environment.getExternalStorageDirectory().toString())
        append(dir)
        append(folder)
        append("/")
        append(System.currentTimeMillis())
        append(".")
        append(extension)
    }
}


@Suppress("UNCHECKED_CAST")
fun loadSavedFiles(context: Context): ArrayList<RecoveredFileRecord> {
    savedFiles = ArrayList()
    val prefs = context.getSharedPreferences("appName", Context.MODE_PRIVATE)
    // A missing key defaults to the same "null" text, so both cases return a new empty list.
    val savedValues = prefs.getString("savedValues", "null")
    if (savedValues == "null") {
        savedFiles = ArrayList()
        return savedFiles
    }
    val gson = Gson()
    val type = TypeToken.get(com.app.photorecovery.data.savedFiles().type)
    var parsed: Any? = null
    if (savedValues != null) {
        // Lenient read of the stored JSON, which must then be fully consumed
        val reader = JsonReader(StringReader(savedValues))
        // An end of input before the first token is ignored and leaves parsed null. Any later end
        // of input is rethrown as JsonSyntaxException.
        var isEmpty = true
        reader.isLenient = true
        try {
            reader.peek()
            isEmpty = false
            parsed = gson.getAdapter(type).read(reader)
        } catch (e: EOFException) {
            // Only an end of input after the first token is treated as malformed JSON.
            if (!isEmpty) {
                throw JsonSyntaxException(e)
            }
        } catch (e: IllegalStateException) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonSyntaxException(e)
        } catch (e: AssertionError) {
            throw AssertionError("AssertionError (GSON 2.10.1): " + e.message, e)
        } finally {
            reader.isLenient = false
        }
        // The check for trailing content runs only when a value was parsed.
        if (parsed != null) {
            try {
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonSyntaxException("JSON document was not fully consumed.")
                }
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonSyntaxException(e)
            }
        }
    }
    savedFiles = parsed as ArrayList<RecoveredFileRecord>
    // The stored JSON is oldest first, so reversing puts the newest entry first.
    savedFiles.reverse()
    return savedFiles
}

@JvmStatic fun copyFile(context: Context, activity: Activity, sourceFile: File, destFile: File) {
    var destination: FileChannel? = null
    var source: FileChannel? = null
    // Missing parent directories are created; a failure in createNewFile is only logged, and the
    // copy is still attempted.
    if (!destFile.parentFile!!.exists()) destFile.parentFile!!.mkdirs()
    if (!destFile.exists()) {
        try {
            destFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    source = FileInputStream(sourceFile).channel
    try {
        destination = FileOutputStream(destFile).channel
        // Copies from position 0 up to the source size, so an existing destination is overwritten
        // from its start.
        destination.transferFrom(source, 0, source!!.size())
        Toast.makeText(context, "File Saved", Toast.LENGTH_SHORT).show()
    } finally {
        // The finally block closes both channels even when opening the output stream or the
        // transfer throws.
        source!!.close()
        destination?.close()
    }
    // The scan broadcast lets media apps see the new file; a NullPointerException from sending it
    // is ignored.
    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    intent.data = Uri.fromFile(destFile)
    try {
        activity.sendBroadcast(intent)
    } catch (_: NullPointerException) {
    }
}

@JvmStatic fun addSavedFile(
    context: Context,
    file: RecoveredFileRecord,
) {
    val prefs = context.getSharedPreferences("appName", Context.MODE_PRIVATE)
    val editor = prefs.edit()
    val gson = Gson()
    editor.apply()
    editor.apply {
        loadSavedFiles(context)
        // The loaded list is newest first: the new entry goes in front and, once 50 are stored,
        // the oldest is dropped. It is stored oldest first, as loadSavedFiles reverses it.
        savedFiles.add(0, file)
        // With 50 entries stored, the new one makes 51 and the oldest is removed, leaving 50.
        if (savedFiles.size > 50) {
            savedFiles.removeAt(savedFiles.size - 1)
        }
        // reversed() returns a new list, so savedFiles itself stays newest first after the write.
        putString("savedValues", gson.toJson(savedFiles.reversed()))
        apply()
    }
}
}

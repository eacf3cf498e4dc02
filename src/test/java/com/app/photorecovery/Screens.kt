package com.app.photorecovery

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import filehelpers.MediaFileUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R
import java.io.File
import java.time.Duration

/** Test support: files in external storage, launching a screen and waiting for its scan. */
object Screens {
    val storage: File get() = Environment.getExternalStorageDirectory()

    fun put(vararg paths: String): List<File> {
        // FileProvider keeps the storage root it first read, and each test has its own storage.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        return paths.map { path -> File(storage, path).apply { parentFile!!.mkdirs(); writeText("content of $path") } }
    }

    fun <T : Activity> launch(type: Class<T>, key: String, value: String): T =
        Robolectric.buildActivity(type, Intent().putExtra(key, value)).setup().get()

    /** Builds the screen the activity started last, with the intent it gave. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** The scanned files, relative to external storage and sorted. */
    fun listed() = MediaFileUtils.recoveredFiles.map { File(it).relativeTo(storage).path }.sorted()

    /** Runs the main looper until the condition holds (the scan itself runs on a worker thread). */
    fun await(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps a row and returns the dialog it opened. */
    fun open(row: View): Dialog {
        row.performClick()
        return ShadowDialog.getLatestDialog().also { check(it.isShowing) }
    }

    fun click(dialog: Dialog, id: Int) = dialog.findViewById<View>(id).performClick()

    fun touch(list: RecyclerView, row: View, action: Int, after: Duration = Duration.ZERO) {
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.left + 5f, row.top + 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(after)
    }

    /** The content and type of the file that the chooser the activity started last shares, read as the chosen app reads it. */
    fun shared(from: Activity): Pair<String, String?> {
        val chooser = shadowOf(from).nextStartedActivity
        check(chooser.action == Intent.ACTION_CHOOSER)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        check(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val stream = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        return from.contentResolver.openInputStream(stream)!!.reader().readText() to sent.type
    }

    fun saved(type: String): List<File> = File(storage, "MediaRecovery/$type").walk().filter { it.isFile }.toList()

    val dialogText get() = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tvScanning).text.toString()
}

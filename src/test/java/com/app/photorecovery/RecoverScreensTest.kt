/*
 * Drives the four recover screens against files written into Robolectric's external storage. Each
 * screen shows a scanning dialog and then lists only its own file type. After that, the row
 * dialogs restore, open, share and delete, a long press starts a multi-select action mode, and the
 * audio screen's dialog plays the file. Results are read through the static MediaFileUtils lists,
 * the static RecoverImagesActivity.actionMode and adapter, and the Screens helpers. Those statics
 * outlive a screen, so setUp clears actionMode before writing the files.
 */
package com.app.photorecovery

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import app.media.SeekBarSeekListener
import com.app.photorecovery.Screens.await
import com.app.photorecovery.Screens.click
import com.app.photorecovery.Screens.launch
import com.app.photorecovery.Screens.listed
import com.app.photorecovery.Screens.open
import com.app.photorecovery.Screens.put
import com.app.photorecovery.Screens.rows
import com.app.photorecovery.Screens.saved
import com.app.photorecovery.Screens.touch
import com.app.photorecovery.ui.activities.ShowImage
import com.app.photorecovery.ui.activities.recover.RecoverAudiosActivity
import com.app.photorecovery.ui.activities.recover.RecoverDocsActivity
import com.app.photorecovery.ui.activities.recover.RecoverImagesActivity
import com.app.photorecovery.ui.activities.recover.RecoverVideosActivity
import filehelpers.MediaFileUtils
import model.RecoveredFileRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecoverScreensTest {
    @Before
    fun files() {
        // A mode left over from an earlier test would still be stored here and throw off the "n
        // selected" title checks.
        RecoverImagesActivity.actionMode = null
        // The files mix an upper-case extension, a nested folder, two audio formats and a document
        // at the storage root, so each screen's filter has something to reject.
        put("DCIM/a.jpg", "DCIM/Camera/B.PNG", "Movies/v.mp4", "Music/s.mp3", "Music/t.opus", "notes.pdf")
    }

    /**
     * Reads the dialog text straight after launch, while the scan is still running, then runs the
     * looper until the dialog closes.
     */
    private fun images() = launch(RecoverImagesActivity::class.java, "typeSearch", "Images").also { screen ->
        assertEquals("Scanning Images Please Wait", Screens.dialogText)
        await { !screen.dialog.isShowing }
    }

    @Test
    fun eachScreenListsItsOwnTypes() {
        val screen = images()
        assertEquals("Recovered Images", screen.binding.titleView.text.toString())
        // listed() sorts as plain strings, and 'C' (67) comes before 'a' (97), so the Camera file
        // is first. The upper-case B.PNG is still listed as an image.
        assertEquals(listOf("DCIM/Camera/B.PNG", "DCIM/a.jpg"), listed())
        assertEquals(2, rows(screen.binding.rvFiles).size)
        assertEquals(View.GONE, screen.binding.tvEmpty.visibility)
        val found = listOf(
            RecoverVideosActivity::class.java to "Videos", RecoverAudiosActivity::class.java to "Audios", RecoverDocsActivity::class.java to "Documents"
        ).map { (type, name) ->
            val other = launch(type, "typeSearch", name)
            // The latest dialog stands for the scanning dialog of the screen just launched.
            await { ShadowDialog.getLatestDialog().let { !it.isShowing } }
            listed()
        }
        // Videos keep only the mp4, Audios keep both the mp3 and the opus file, and Documents keep
        // only the pdf.
        assertEquals(listOf(listOf("Movies/v.mp4"), listOf("Music/s.mp3", "Music/t.opus"), listOf("notes.pdf")), found)
    }

    @Test
    fun eachScreenSharesItsFileReadableWithItsOwnType() {
        // Leaving one audio file makes row 0 of each screen its single file, whatever order the
        // scan produced.
        File(Screens.storage, "Music/t.opus").delete()
        val sent = listOf(
            RecoverVideosActivity::class.java to "Videos", RecoverAudiosActivity::class.java to "Audios", RecoverDocsActivity::class.java to "Documents"
        ).map { (type, name) ->
            val screen = launch(type, "typeSearch", name)
            await { ShadowDialog.getLatestDialog().let { !it.isShowing } }
            // Taps the first row, then Share in the dialog it opens. Screens.shared then reads the
            // chooser that was started.
            click(open(rows(screen.findViewById(R.id.rvFiles))[0]), R.id.btnShare)
            Screens.shared(screen)
        }
        // Each expected content is the text put() wrote, "content of <path>", paired with the MIME
        // type for the extension.
        assertEquals(listOf("Movies/v.mp4" to "video/mp4", "Music/s.mp3" to "audio/mpeg", "notes.pdf" to "application/pdf").map { (path, type) -> "content of $path" to type }, sent)
    }

    @Test
    fun emptyScanShowsTheEmptyText() {
        // Removing the only document leaves the Documents scan with nothing to list.
        File(Screens.storage, "notes.pdf").delete()
        val screen = launch(RecoverDocsActivity::class.java, "typeSearch", "Documents")
        await { !screen.dialog.isShowing }
        assertEquals(View.VISIBLE, screen.binding.tvEmpty.visibility)
    }

    @Test
    fun backOnTheScanningDialogStopsAndLeaves() {
        val screen = launch(RecoverVideosActivity::class.java, "typeSearch", "Videos")
        val dialog = ShadowDialog.getLatestDialog()
        // Only a key-down is sent, and the dialog alone must stop the scan, close itself and
        // finish the screen.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(screen.selectionMode)
        assertFalse(dialog.isShowing)
        assertTrue(screen.isFinishing)
        // the back arrow leaves too
        val other = images()
        // The back arrow is the screen's actionButton.
        other.binding.actionButton.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun rowActionsRestoreOpenShareAndDelete() {
        val screen = images()
        val list = screen.binding.rvFiles
        // The path is saved now because the delete below removes it from recoveredFiles.
        val first = MediaFileUtils.recoveredFiles[0]
        click(open(rows(list)[0]), R.id.btnSave)
        // single() fails unless exactly one copy landed under MediaRecovery/Images.
        val copy = saved("Images").single()
        assertEquals(File(first).readText(), copy.readText())
        // The date is taken from the app's own record because the test cannot predict it. The type
        // and the copy's path must match what was written.
        assertEquals(RecoveredFileRecord("Images", MediaFileUtils.savedFiles[0].date, copy.path), MediaFileUtils.loadSavedFiles(screen)[0])
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        click(open(rows(list)[0]), R.id.btnOpen)
        val shown = shadowOf(screen.application).nextStartedActivity
        assertEquals(ShowImage::class.java.name, shown.component!!.className)
        assertEquals(first, shown.getStringExtra("path"))
        click(open(rows(list)[0]), R.id.btnShare)
        // The order of recoveredFiles is not fixed here, so the expected type follows whichever
        // image is first: image/jpeg for the .jpg, otherwise image/png.
        assertEquals(File(first).readText() to (if (first.endsWith(".jpg")) "image/jpeg" else "image/png"), Screens.shared(screen))

        click(open(rows(list)[0]), R.id.btnDelete)
        assertFalse(File(first).exists())
        assertEquals("Successfully Deleted", ShadowToast.getTextOfLatestToast())
        // Two rows minus the deleted one leaves one.
        assertEquals(1, rows(list).size)
        // a file already gone leaves the list without the toast
        val toasts = ShadowToast.shownToastCount()
        File(MediaFileUtils.recoveredFiles[0]).delete()
        click(open(rows(list)[0]), R.id.btnDelete)
        assertEquals(0, rows(list).size)
        // The row goes away, but no new toast is counted.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    private fun longPress(list: RecyclerView, row: Int) {
        // Holding the touch down for one second of looper time lets the long press fire.
        touch(list, rows(list)[row], MotionEvent.ACTION_DOWN, Duration.ofSeconds(1))
        // Ending with CANCEL rather than UP keeps a tap from following the long press.
        touch(list, rows(list)[row], MotionEvent.ACTION_CANCEL)
    }

    private fun tap(list: RecyclerView, row: Int) {
        // Down and up with no time between count as a tap.
        touch(list, rows(list)[row], MotionEvent.ACTION_DOWN)
        touch(list, rows(list)[row], MotionEvent.ACTION_UP)
    }

    /**
     * The !! throws if no action mode is active, so a read here also asserts that a mode exists.
     */
    private val title get() = RecoverImagesActivity.actionMode!!.mode.title.toString()

    @Test
    fun theActionRestoresTheRowsSelectedWhenItIsTapped() {
        val screen = images()
        val list = screen.binding.rvFiles
        val names = MediaFileUtils.recoveredFiles.map { File(it).name }
        // Triggers the mode's action_delete item and returns the names of the files that are new
        // under MediaRecovery/Images, sorted, so only this call's copies are compared.
        fun restore(): List<String> {
            val before = saved("Images")
            RecoverImagesActivity.actionMode!!.mode.menu.performIdentifierAction(R.id.action_delete, 0)
            return (saved("Images") - before.toSet()).map { it.name }.sorted()
        }
        // a row tapped twice is not restored
        longPress(list, 0)
        assertEquals("1 selected", title)
        tap(list, 1)
        assertEquals("2 selected", title)
        tap(list, 1)
        assertEquals("1 selected", title)
        assertEquals(listOf(names[0]), restore())
        assertNull(RecoverImagesActivity.actionMode)
        // After the action, the mode is gone and the adapter holds no selection.
        assertEquals(0, RecoverImagesActivity.adapter.selectedCount)
        // a pick of a mode ended by the back key is not restored
        longPress(list, 1)
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) screen.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        assertNull(RecoverImagesActivity.actionMode)
        longPress(list, 0)
        tap(list, 1)
        assertEquals(names.sorted(), restore())
        // One record from the first restore plus two from this one makes 3.
        assertEquals(3, MediaFileUtils.loadSavedFiles(screen).size)
    }

    @Test
    fun aModeLeftByTheBackArrowEndsWithItsScreen() {
        // Built through the controller so the test can later drive the screen through pause, stop
        // and destroy.
        val screen = Robolectric.buildActivity(RecoverImagesActivity::class.java, Intent().putExtra("typeSearch", "Images")).setup()
        await { !screen.get().dialog.isShowing }
        longPress(screen.get().binding.rvFiles, 0)
        screen.get().binding.actionButton.performClick()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
        // Destroying the screen must clear the static mode that its back arrow left behind.
        assertNull(RecoverImagesActivity.actionMode)
        val again = images()
        longPress(again.binding.rvFiles, 1)
        // A new screen's long press starts a fresh count at 1.
        assertEquals("1 selected", title)
    }

    @Test
    fun audioPlayerPlaysPausesSeeksAndStops() {
        val screen = launch(RecoverAudiosActivity::class.java, "typeSearch", "Audios")
        await { !screen.dialog.isShowing }
        for (path in MediaFileUtils.recoveredFiles) {
            // ShadowMediaPlayer prepares only data sources it has media info for. Each file gets a
            // duration of 185,400 ms, so the player can prepare whichever file is in row 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.parse(path)), ShadowMediaPlayer.MediaInfo(185400, 0))
        }
        click(open(rows(screen.binding.rvFiles)[0]), R.id.btnOpen)
        val player = ShadowDialog.getLatestDialog()
        val button = player.findViewById<ImageButton>(R.id.play)
        val seekBar = player.findViewById<SeekBar>(R.id.seekBar)
        // The test reaches the MediaPlayer through the seek bar's listener.
        val media = (shadowOf(seekBar).onSeekBarChangeListener as SeekBarSeekListener).player
        fun icon() = shadowOf(button.drawable).createdFromResId
        // 185,400 ms is 185.4 s, which is 3 min 5.4 s, shown as 03:05.
        assertEquals("03:05", player.findViewById<TextView>(R.id.play_audio_duration).text.toString())
        // Playback starts when the dialog opens, so the button shows pause.
        assertEquals(R.drawable.ic_pause, icon())

        button.performClick()
        assertFalse(media.isPlaying)
        assertEquals(R.drawable.ic_play, icon())
        button.performClick()
        assertTrue(media.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // 2,500 ms of playing gives progress 2, so the bar counts whole seconds.
        assertEquals(2, seekBar.progress)
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 60, true)
        shadowOf(Looper.getMainLooper()).idle()
        // A user move to 60 seeks the player to 60 × 1000 = 60,000 ms.
        assertEquals(60000, media.currentPosition)
        // 60 s + 130 s = 190 s runs past the 185.4 s length, so playback completes and the icon
        // returns to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(130))
        assertEquals(R.drawable.ic_play, icon())
        player.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing the dialog stops the player.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(media).state)
    }

    @Test
    fun sizesAndTheSavedRecord() {
        // 1,048,576 bytes is 1024 × 1024, shown as 1.0 MB.
        assertEquals(listOf("512.0 B", "1.0 KB", "1.0 MB"), listOf(512L, 1536L, 1048576L).map { MediaFileUtils.formatSize(it, 0) })
        val context = RuntimeEnvironment.getApplication()
        // Adds 51 records, /p1 to /p51, in order.
        for (i in 1..51) MediaFileUtils.addSavedFile(context, RecoveredFileRecord("Images", "d$i", "/p$i"))
        val records = MediaFileUtils.loadSavedFiles(context)
        assertEquals(50, records.size)
        assertEquals(listOf("/p51", "/p50"), records.take(2).map { it.path })
        // The list keeps 50 records, newest first, so /p51 leads, /p2 ends it, and the oldest,
        // /p1, is dropped.
        assertEquals("/p2", records.last().path)
    }
}

/*
 * Tests two screens. ShowSavedMedia lists files already restored under MediaRecovery/<type>, and
 * RecoverMedia is the scan screen reached from Home. savedScreen launches the saved screen and
 * waits until its list has an adapter. scan goes through the real path: splash, then Home, then
 * the "Scan <type>" button, then the scanning dialog. Both screens share the static
 * MediaFileUtils.recoveredFiles that the assertions read. The row dialogs are checked for open,
 * share, save and delete, and for which buttons each type gets.
 */
package com.app.photorecovery

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.app.photorecovery.Screens.await
import com.app.photorecovery.Screens.click
import com.app.photorecovery.Screens.launch
import com.app.photorecovery.Screens.listed
import com.app.photorecovery.Screens.open
import com.app.photorecovery.Screens.put
import com.app.photorecovery.Screens.rows
import com.app.photorecovery.Screens.saved
import com.app.photorecovery.ui.activities.RecoverMedia
import com.app.photorecovery.ui.activities.ShowImage
import com.app.photorecovery.ui.activities.ShowSavedMedia
import com.app.photorecovery.ui.activities.splash.StartActivity
import filehelpers.MediaFileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SavedAndScannedTest {
    /**
     * The adapter is set only after the screen has loaded its files, so the rows can be read once
     * it exists.
     */
    private fun savedScreen(type: String) = launch(ShowSavedMedia::class.java, "mediaType", type).also { screen ->
        await { screen.binding.rvFiles.adapter != null }
    }

    /** Starts the app and follows Home's "Scan <type>" button. */
    private fun scan(type: String): RecoverMedia {
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Eight seconds of looper time covers the splash countdown, after which the splash starts
        // Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val home = Screens.next(splash)
        val buttons = home.findViewById<LinearLayout>(R.id.homeButtons)
        (0 until buttons.childCount).map { buttons.getChildAt(it) as Button }.single { it.text == "Scan $type" }.performClick()
        // Reads the scanning text before waiting, while the dialog is still up.
        return (Screens.next(home) as RecoverMedia).also { screen ->
            assertEquals("Scanning $type Please Wait", Screens.dialogText)
            await { !screen.scanDialog.isShowing }
        }
    }

    @Test
    fun restoredFilesShowOnTheScreenOfTheirTypeOnly() {
        // Destructuring keeps only the first file. The DCIM file lies outside MediaRecovery/Images
        // and must not be listed.
        val (restored) = put("MediaRecovery/Images/x.jpg", "DCIM/a.jpg")
        // A stale value shows that the saved screen replaces the shared list rather than adding to
        // it.
        MediaFileUtils.recoveredFiles = arrayListOf("left over from another screen")
        val images = savedScreen("Images")
        assertEquals(listOf(restored.path), MediaFileUtils.recoveredFiles)
        assertEquals(1, rows(images.binding.rvFiles).size)
        val videos = savedScreen("Videos")
        // Opening the Videos screen empties the same shared list.
        assertEquals(emptyList<String>(), MediaFileUtils.recoveredFiles)
        assertEquals(View.VISIBLE, videos.binding.tvEmpty.visibility)
    }

    @Test
    fun savedDialogButtonsActOnTheirFile() {
        val (file) = put("MediaRecovery/Images/x.jpg")
        val screen = savedScreen("Images")
        val list = screen.binding.rvFiles
        click(open(rows(list)[0]), R.id.btnOpen)
        val shown = shadowOf(screen.application).nextStartedActivity
        assertEquals(ShowImage::class.java.name, shown.component!!.className)
        assertEquals(file.path, shown.getStringExtra("path"))
        click(open(rows(list)[0]), R.id.btnShare)
        assertEquals("content of MediaRecovery/Images/x.jpg" to "image/jpeg", Screens.shared(screen))
        click(open(rows(list)[0]), R.id.btnSave)
        // Saving a file that is already under MediaRecovery/Images makes a second copy, giving 2
        // files on disk but only 1 saved record.
        assertEquals(2, saved("Images").size)
        assertEquals(1, MediaFileUtils.loadSavedFiles(screen).size)
        val dialog = open(rows(list)[0])
        click(dialog, R.id.btnDelete)
        assertFalse(file.exists())
        assertFalse(dialog.isShowing)
        assertEquals(0, rows(list).size)
    }

    @Test
    fun typesThatOpenGetTheOpenDialog() {
        // One file per type, in that type's saved folder.
        put("MediaRecovery/Images/i.png", "MediaRecovery/Videos/v.mkv", "MediaRecovery/Audios/a.mp3", "MediaRecovery/Documents/d.txt", "MediaRecovery/Apps/p.aab")
        val opens = listOf("Images", "Videos", "Audios", "Documents", "Apps").associateWith { type ->
            open(rows(savedScreen(type).binding.rvFiles)[0]).findViewById<View>(R.id.btnOpen) != null
        }
        // Images, Videos and Audios get an Open button, while Documents and Apps do not.
        assertEquals(mapOf("Images" to true, "Videos" to true, "Audios" to true, "Documents" to false, "Apps" to false), opens)
    }

    @Test
    fun appsScanListsPackagesInAGridAndSavesOrDeletesThem() {
        put("Download/a.apk", "b.apk", "DCIM/c.jpg")
        val screen = scan("Apps")
        // Apps are listed in three columns.
        assertEquals(3, (screen.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        // Only the two .apk files are listed, one nested and one at the root, and the .jpg is not.
        assertEquals(listOf("Download/a.apk", "b.apk"), listed())
        val list = screen.binding.recyclerView
        click(open(rows(list)[0]), R.id.btnSave)
        assertEquals(File(MediaFileUtils.recoveredFiles[0]).readText(), saved("Apps").single().readText())
        // The path is kept because the delete removes it from the list.
        val gone = MediaFileUtils.recoveredFiles[0]
        click(open(rows(list)[0]), R.id.btnDelete)
        assertFalse(File(gone).exists())
        assertEquals(1, rows(list).size)
        // a file gone from disk since the scan is not restored, and the dialog stays
        File(MediaFileUtils.recoveredFiles[0]).delete()
        // The file was deleted from disk after the scan, so Save must fail.
        val dialog = open(rows(list)[0])
        click(dialog, R.id.btnSave)
        assertEquals("Could not restore the file", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
    }

    @Test
    fun scanImagesListsImagesOnlyAndItsDialogOpensOrOnlyCloses() {
        put("DCIM/a.jpg", "Pictures/b.png", "Movies/v.mp4")
        val screen = scan("Images")
        val list = screen.binding.recyclerView
        assertEquals(listOf("DCIM/a.jpg", "Pictures/b.png"), listed())
        assertEquals(2, rows(list).size)
        val dialog = open(rows(list)[0])
        // The scan dialog for images carries all five controls.
        assertTrue(listOf(R.id.ivClose, R.id.btnOpen, R.id.btnSave, R.id.btnDelete, R.id.btnShare).all { dialog.findViewById<View>(it) != null })
        click(dialog, R.id.btnOpen)
        val shown = shadowOf(screen.application).nextStartedActivity
        assertEquals(ShowImage::class.java.name, shown.component!!.className)
        assertEquals(MediaFileUtils.recoveredFiles[0], shown.getStringExtra("path"))
        // On this screen both Close and Delete only close the dialog, so the file stays and both
        // rows remain.
        for (button in listOf(R.id.ivClose, R.id.btnDelete)) {
            val shownDialog = open(rows(list)[0])
            click(shownDialog, button)
            assertFalse(shownDialog.isShowing)
        }
        assertTrue(File(MediaFileUtils.recoveredFiles[0]).exists())
        assertEquals(2, rows(list).size)
    }

    @Test
    fun backOnTheScanningDialogStopsTheScan() {
        // Launched directly, without the splash and Home.
        val screen = launch(RecoverMedia::class.java, "typeName", "Apps")
        // One key-down on the scan dialog must stop the scan, close the dialog and finish the
        // screen.
        screen.scanDialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(screen.isScanning)
        assertFalse(screen.scanDialog.isShowing)
        assertTrue(screen.isFinishing)
    }
}

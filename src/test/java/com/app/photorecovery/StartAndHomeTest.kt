/*
 * Covers the splash and Home screens. The splash counts down on the main looper and then starts
 * Home and finishes. Every Home button starts a screen with exactly one string extra naming its
 * type. The back key on Home shows an exit sheet with rating, No and Yes outcomes. Time moves only
 * as the test idles the looper, so the countdown values line up with the idled seconds.
 */
package com.app.photorecovery

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.app.photorecovery.app.MyApplication
import com.app.photorecovery.ui.activities.RecoverMedia
import com.app.photorecovery.ui.activities.ShowSavedMedia
import com.app.photorecovery.ui.activities.home.HomeActivity
import com.app.photorecovery.ui.activities.recover.RecoverImagesActivity
import com.app.photorecovery.ui.activities.splash.StartActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun splashCountsDownThenOpensHome() {
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val timer = splash.findViewById<TextView>(R.id.timer)
        // The countdown starts at 8.
        assertEquals("App is done loading in: 8", timer.text.toString())
        looper.idleFor(Duration.ofSeconds(3))
        // Three seconds of looper time takes it from 8 to 5, one step per second.
        assertEquals("App is done loading in: 5", timer.text.toString())
        // consent answered "not required" and started the ads once; the app-open load found no ad
        assertTrue(splash.initStarted.get())
        assertFalse((splash.application as MyApplication).appOpenAdManager.isLoadingAd)
        // 3 + 5 = 8 seconds in total ends the countdown and starts Home.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals("Done.", timer.text.toString())
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun homeOpensEachScreenWithItsType() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val buttons = home.findViewById<LinearLayout>(R.id.homeButtons)
        // Clicks each button in turn and records a line of the form "label: ClassName key=value".
        // single() fails if a button passes more or fewer than one extra.
        val opened = (0 until buttons.childCount).map {
            buttons.getChildAt(it).performClick()
            val intent = shadowOf(home).nextStartedActivity
            "${(buttons.getChildAt(it) as Button).text}: ${intent.component!!.shortClassName.substringAfterLast('.')} " +
                (intent.extras!!.keySet().single().let { key -> "$key=${intent.getStringExtra(key)}" })
        }
        // Spot-checks indexes 0, 4, 8 and 12, one for each kind of screen.
        assertEquals("Recover Images: ${RecoverImagesActivity::class.java.simpleName} typeSearch=Images", opened[0])
        assertEquals("Scan Images: ${RecoverMedia::class.java.simpleName} typeName=Images", opened[4])
        assertEquals("Scan Apps: ${RecoverMedia::class.java.simpleName} typeName=Apps", opened[8])
        assertEquals("Recovered Documents: ${ShowSavedMedia::class.java.simpleName} mediaType=Documents", opened[12])
        // The total number of buttons.
        assertEquals(14, opened.size)
    }

    @Test
    fun backOnHomeShowsTheExitSheet() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun sheet(): BottomSheetDialog {
            // An Activity acts on back at the key-up that follows a key-down, so both are sent.
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) home.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            return (ShadowDialog.getLatestDialog() as BottomSheetDialog).also { assertTrue(it.isShowing) }
        }
        // a rating opens this app's store page and closes the sheet
        var dialog = sheet()
        // Setting the rating in code fires the sheet's change listener, and a rating of 4 leads to
        // the store.
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is a market URI carrying this app's package name.
        assertEquals(Uri.parse("market://details?id=" + home.packageName), store.data)
        assertFalse(dialog.isShowing)
        // No closes it and stays
        dialog = sheet()
        dialog.findViewById<View>(R.id.no).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)
        // Yes closes the app
        dialog = sheet()
        dialog.findViewById<View>(R.id.yes).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(home.isFinishing)
    }
}

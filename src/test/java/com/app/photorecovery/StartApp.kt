/*
 * Steps the splash in 100 ms of fake time until it finishes, printing its visible text on each
 * change, then prints the screen Screens.next returns.
 */
package com.app.photorecovery

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.photorecovery.ui.activities.splash.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as the launcher does and prints what each screen shows, from the splash until
 * the home screen: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        println("== ${splash.javaClass.simpleName}")
        var last = ""
        while (!splash.isFinishing) {
            val text = texts(splash.window.decorView)
            // Only a changed text is printed, so steps that leave the screen as it was add no
            // output.
            if (text != last) println(text).also { last = text }
            // Advances the paused main looper's clock by 100 ms, running every message due by
            // then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The loop exits before printing a change made in its final step, so the last text is
        // printed here.
        println(texts(splash.window.decorView))
        val home = Screens.next(splash)
        println("== ${home.javaClass.simpleName}")
        println(texts(home.window.decorView))
    }

    /**
     * A shown, non-empty TextView gives "[text] " and a group joins its children in order, so
     * "Scan" beside a hidden "Wait" yields "[Scan] ".
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> if (view.isShown && view.text.isNotEmpty()) "[${view.text}] " else ""
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}

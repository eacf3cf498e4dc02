package androidx.activity

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.RatingBar
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.b0_2
import androidx.fragment.app.i0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.media.DialogButtonListener
import app.media.RatingDialogListener
import com.app.photorecovery.ui.activities.home.HomeActivity
import handlers.ExitHandler
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

/**
 * Back presses go to the most recently added enabled callback in b; a runs only when no callback
 * is enabled.
 */
class OnBackPressedDispatcher(
	@JvmField val a: Runnable?
) {
    @JvmField var c: r_2? = null
    @JvmField var d : OnBackInvokedCallback? = null
    @JvmField val b = ArrayDeque<r_2>()
    @JvmField var e : OnBackInvokedDispatcher? = null
    @JvmField var f = false

    @JvmField var g = false

    init {
        // The platform back callback exists only on API 33 and above. API 34 and above pass it
        // four handlers, and API 33 passes one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            d = if (Build.VERSION.SDK_INT >= 34) {
                x_2.a.a(s_2(this, 0), s_2(this, 1), t_2(this, 0), t_2(this, 1))
            } else {
                v_2.a.a(t_2(this, 2))
            }
        }
    }

    fun a(owner: LifecycleOwner, onBackPressedCallback: b0_2) {
        val lifecycle = owner.lifecycle
        // A destroyed lifecycle sends no further events, so a callback added now would never be
        // removed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // Already destroyed, nothing to do
            return
        }
        val cancellable = LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback)
        onBackPressedCallback.b.add(cancellable)

        // Recalculate active state and add/remove the OnBackInvokedCallback
        d()

        onBackPressedCallback.c = z_2(0, this)
    }

    fun onBackPressed() {
        // Searching from the end makes the latest registered enabled callback win over earlier
        // ones.
        val callback = b.lastOrNull { it.a }
        c = null
        if (callback != null) {
            val backCallback = callback as b0_2
            val target = backCallback.e
            when (backCallback.d) {
                0 -> {
                    // Fragment back stack handling
                    val fragmentManager = target as i0_2
                    fragmentManager.w(true)
                    if (fragmentManager.h.a) {
                        fragmentManager.L()
                    } else {
                        fragmentManager.g.onBackPressed()
                    }
                }
                else -> {
                    // Exit dialog on the home screen
                    val activity = target as HomeActivity
                    val exitHandler = ExitHandler(activity)
                    val value = TypedValue()
                    // Falls back to the light bottom sheet theme when the activity theme does not
                    // define bottomSheetDialogTheme.
                    val themeResId = if (activity.theme.resolveAttribute(R.attr.bottomSheetDialogTheme, value, true)) {
                        value.resourceId
                    } else {
                        R.style.Theme_Design_Light_BottomSheetDialog
                    }
                    val dialog = l6.h_2(activity, themeResId)
                    dialog.t = true
                    dialog.u = true
                    dialog.z = l6.f_2(dialog)
                    dialog.f().h(1)
                    dialog.x = dialog.context.theme.obtainStyledAttributes(intArrayOf(R.attr.enableEdgeToEdge))
                        .getBoolean(0, false)
                    dialog.x = dialog.context.theme.obtainStyledAttributes(intArrayOf(R.attr.enableEdgeToEdge))
                        .getBoolean(0, false)
                    val view = dialog.layoutInflater.inflate(R.layout.exit_dialog, null, false)
                    dialog.setContentView(view)
                    (view.findViewById<View>(R.id.ratingBar) as RatingBar)
                        .setOnRatingBarChangeListener(RatingDialogListener(activity, dialog))
                    (view.findViewById<View>(R.id.yes) as CardView)
                        .setOnClickListener(DialogButtonListener(exitHandler, dialog, 0))
                    (view.findViewById<View>(R.id.no) as AppCompatButton)
                        .setOnClickListener(DialogButtonListener(exitHandler, dialog, 1))
                    dialog.show()
                }
            }
            // A handled press must not also run the fallback a.
            return
        }
        a?.run()
    }

    /**
     * f records the current registration, so repeated calls with the same flag do nothing. Nothing
     * happens until both e and d are set, which never occurs below API 33.
     */
    fun c(registerInvokedCallback: Boolean) {
        val dispatcher = e
        val invokedCallback = d
        if (dispatcher != null && invokedCallback != null) {
            if (registerInvokedCallback && !f) {
                v_2.a.b(
                    dispatcher,
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    invokedCallback
                )
                f = true
            } else if (!registerInvokedCallback && f) {
                v_2.a.c(dispatcher, invokedCallback)
                f = false
            }
        }
    }

    /**
     * The platform registration changes only when the any-enabled state flips, and c() is reached
     * only on API 33 and above.
     */
    fun d() {
        val before = g
        g = b.any { it.a }
        if (before != g) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c(g)
            }
        }
    }


}

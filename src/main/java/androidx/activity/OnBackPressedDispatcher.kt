/*
 * Keeps an ordered set of back callbacks and sends each back press either to one of them or to an
 * optional fallback. onBackPressed() picks the newest enabled callback and acts on its kind: kind
 * 0 drives a FragmentManager's back stack, and any other kind opens an exit bottom sheet on
 * HomeActivity. addCallback() and updateEnabledCallbacks() track whether any callback is enabled.
 * On API 33 and above, that flag also controls whether the platform OnBackInvokedCallback is
 * registered. invokedDispatcher must be set before any of this registration can take effect.
 */
package androidx.activity

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.RatingBar
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.BackCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.media.DialogButtonListener
import com.google.android.material.bottomsheet.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.media.RatingDialogListener
import com.app.photorecovery.ui.activities.home.HomeActivity
import handlers.ExitHandler
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

/**
 * Back presses go to the most recently added enabled callback in onBackPressedCallbacks;
 * fallbackOnBackPressed runs only when no callback is enabled.
 */
class OnBackPressedDispatcher(
	@JvmField val fallbackOnBackPressed: Runnable?
) {
    /**
     * Reset to null at the start of every dispatched press.
     */
    @JvmField var inProgressCallback: OnBackPressedCallback? = null
    @JvmField var onBackInvokedCallback : OnBackInvokedCallback? = null
    /**
     * Insertion order sets priority, because onBackPressed() and updateEnabledCallbacks() both
     * read this deque and the search runs from the end.
     */
    @JvmField val onBackPressedCallbacks = ArrayDeque<OnBackPressedCallback>()
    /**
     * While this is null, updateBackInvokedCallbackState() changes nothing.
     */
    @JvmField var invokedDispatcher : OnBackInvokedDispatcher? = null
    /**
     * True only between a register call that returned and the matching unregister.
     */
    @JvmField var backInvokedCallbackRegistered = false

    /**
     * The result of the last updateEnabledCallbacks() run, kept so that only a change in it
     * touches the platform registration.
     */
    @JvmField var hasEnabledCallbacks = false

    init {
        // Below API 33 onBackInvokedCallback stays null, so no platform callback is ever
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 34 and above build the callback from four handlers bound to this dispatcher by
            // index, and API 33 builds it from a single handler.
            onBackInvokedCallback = if (Build.VERSION.SDK_INT >= 34) {
                Api34Impl.createOnBackAnimationCallback(
                    BackEventHandler(this, 0), BackEventHandler(this, 1), BackHandler(this, 0), BackHandler(this, 1)
                )
            } else {
                Api33Impl.createOnBackInvokedCallback(BackHandler(this, 2))
            }
        }
    }

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: BackCallback) {
        val lifecycle = owner.lifecycle
        // Returns before any state changes, so the callback gets no cancellable and the enabled
        // state is not recomputed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // Already destroyed, nothing to do
            return
        }
        // The cancellable ties this dispatcher, the owner's lifecycle and the callback together,
        // and it is kept on the callback's own list.
        val cancellable = LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)

        // Recalculate active state and add/remove the OnBackInvokedCallback
        updateEnabledCallbacks()

        // This is set only after the recomputation, so the recomputation above runs without it.
        onBackPressedCallback.enabledChangedCallback = EnabledChangedHandler(0, this)
    }

    fun onBackPressed() {
        // With callbacks [A enabled, B disabled, C enabled], C is chosen and A never sees this
        // press.
        val callback = onBackPressedCallbacks.lastOrNull { it.isEnabled }
        inProgressCallback = null
        if (callback != null) {
            // Every enabled callback reached here must be a BackCallback, or this cast throws
            // ClassCastException.
            val backCallback = callback as BackCallback
            val target = backCallback.target
            when (backCallback.kind) {
                0 -> {
                    // Fragment back stack handling
                    val fragmentManager = target as FragmentManager
                    // Pending transactions run first, so the enabled check and the pop below both
                    // see the current back stack.
                    fragmentManager.execPendingActions(true)
                    if (fragmentManager.onBackPressedCallback.isEnabled) {
                        fragmentManager.popBackStackImmediate()
                    } else {
                        // When the manager's own callback is disabled, the press passes on to the
                        // manager's dispatcher, which repeats this same selection there.
                        fragmentManager.onBackPressedDispatcher.onBackPressed()
                    }
                }
                else -> {
                    // Exit dialog on the home screen
                    val activity = target as HomeActivity
                    val exitHandler = ExitHandler(activity)
                    val value = TypedValue()
                    // The theme's bottomSheetDialogTheme is used when it resolves, and otherwise
                    // the default light bottom sheet style.
                    val themeResId = if (activity.theme.resolveAttribute(R.attr.bottomSheetDialogTheme, value, true)) {
                        value.resourceId
                    } else {
                        R.style.Theme_Design_Light_BottomSheetDialog
                    }
                    // Each press builds and shows a new dialog, so repeated presses can stack
                    // several dialogs.
                    val dialog = BottomSheetDialog(activity, themeResId)
                    dialog.cancelable = true
                    dialog.canceledOnTouchOutside = true
                    dialog.bottomSheetCallback = BottomSheetCallback(dialog)
                    dialog.behavior.state = 1
                    // Edge-to-edge follows the dialog theme's enableEdgeToEdge attribute and
                    // defaults to false when the attribute is absent.
                    dialog.edgeToEdgeEnabled = dialog.context.theme.obtainStyledAttributes(intArrayOf(R.attr.enableEdgeToEdge))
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
            // A handled press must not also run the fallback.
            return
        }
        // Reached only when no callback is enabled; with a null fallback the press does nothing.
        fallbackOnBackPressed?.run()
    }

    /**
     * backInvokedCallbackRegistered records the current registration, so repeated calls with the
     * same flag do nothing. Nothing happens until both invokedDispatcher and onBackInvokedCallback
     * are set, which never occurs below API 33.
     */
    fun updateBackInvokedCallbackState(registerInvokedCallback: Boolean) {
        val dispatcher = invokedDispatcher
        val invokedCallback = onBackInvokedCallback
        if (dispatcher != null && invokedCallback != null) {
            // With the flag true and nothing registered, this registers once; a second true call
            // falls through both branches.
            if (registerInvokedCallback && !backInvokedCallbackRegistered) {
                Api33Impl.registerOnBackInvokedCallback(
                    dispatcher,
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    invokedCallback
                )
                backInvokedCallbackRegistered = true
            } else if (!registerInvokedCallback && backInvokedCallbackRegistered) {
                Api33Impl.unregisterOnBackInvokedCallback(dispatcher, invokedCallback)
                backInvokedCallbackRegistered = false
            }
        }
    }

    /**
     * The platform registration changes only when the any-enabled state flips, and
     * updateBackInvokedCallbackState() is reached only on API 33 and above.
     */
    fun updateEnabledCallbacks() {
        val before = hasEnabledCallbacks
        // With callbacks [A disabled, B enabled] this gives true, and it changes the registration
        // only if the previous value was false.
        hasEnabledCallbacks = onBackPressedCallbacks.any { it.isEnabled }
        if (before != hasEnabledCallbacks) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                updateBackInvokedCallbackState(hasEnabledCallbacks)
            }
        }
    }


}

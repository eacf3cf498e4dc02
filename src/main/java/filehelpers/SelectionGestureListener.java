/*
 * Handles gestures on the recover lists as the listener of the GestureDetector that
 * SelectionTouchListener builds, and uses that listener's screenType and activity. onSingleTapUp
 * returns true, so the detector reports a completed tap back to SelectionTouchListener, which then
 * toggles the tapped row. onLongPress toggles the row under the press itself, without the
 * actionMode check that taps go through.
 */
package filehelpers;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.app.photorecovery.ui.activities.recover.RecoverAudiosActivity;
import com.app.photorecovery.ui.activities.recover.RecoverDocsActivity;
import com.app.photorecovery.ui.activities.recover.RecoverImagesActivity;
import com.app.photorecovery.ui.activities.recover.RecoverVideosActivity;

import selection.SelectionListener;

import recycler.BaseViewHolder;

public final class SelectionGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final SelectionTouchListener touchListener;

    public SelectionGestureListener(RecyclerView recyclerView, SelectionTouchListener touchListener) {
        this.recyclerView = recyclerView;
        this.touchListener = touchListener;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A true result makes the detector's onTouchEvent return true on the tap's up event, and
        // that is the gate in SelectionTouchListener.onInterceptTouchEvent.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        View childView = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A press over empty space, or one made while no listener is set, does nothing.
        if (childView != null && this.touchListener.listener != null) {
            BaseViewHolder viewHolder = (BaseViewHolder) this.recyclerView.getChildViewHolder(childView);
            // -1 is passed on when the child view has no view holder.
            int position = viewHolder != null ? viewHolder.getItemPosition() : -1;
            SelectionListener listener = (SelectionListener) this.touchListener.listener;
            int screenType = listener.screenType;
            BaseActivity activity = listener.activity;
            // screenType 3 and any other value go to the videos screen; the activity cast throws
            // ClassCastException if the activity is not that screen's class.
            switch (screenType) {
                case 0:
                    RecoverAudiosActivity.toggleSelection((RecoverAudiosActivity) activity, position);
                    break;
                case 1:
                    RecoverDocsActivity.toggleSelection((RecoverDocsActivity) activity, position);
                    break;
                case 2:
                    RecoverImagesActivity.toggleSelection((RecoverImagesActivity) activity, position);
                    break;
                default:
                    RecoverVideosActivity.toggleSelection((RecoverVideosActivity) activity, position);
                    break;
            }
        }
    }
}

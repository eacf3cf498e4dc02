/*
 * Turns taps on recover list rows into selection toggles by intercepting the RecyclerView's touch
 * events. Each intercepted event over a row goes to a GestureDetector, whose
 * SelectionGestureListener reads this object's listener field. When the detector reports a tap,
 * the row's position is toggled on the screen that the listener's screenType names, but only while
 * that screen's static actionMode is set. Long presses are handled in the gesture listener
 * instead.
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
import listitems.ItemTouchHandler;

public final class SelectionTouchListener implements ItemTouchHandler {
    /**
     * Declared as OnItemSelectListener but cast to SelectionListener wherever its screenType and
     * activity are read.
     */
    public final OnItemSelectListener listener;
    public final GestureDetector gestureDetector;

    public SelectionTouchListener(BaseActivity baseActivity, RecyclerView recyclerView, SelectionListener actionmodelistener) {
        this.listener = actionmodelistener;
        // Passing this gives the gesture listener the same listener field to read.
        this.gestureDetector = new GestureDetector(baseActivity, new SelectionGestureListener(recyclerView, this));
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent() {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // Because of the short-circuit order, the detector only gets events when a row is under
        // the touch and the listener is set; events over gaps never reach it.
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && this.listener != null && this.gestureDetector.onTouchEvent(e)) {
            BaseViewHolder viewHolder = (BaseViewHolder) rv.getChildViewHolder(childView);
            // A row without a view holder gives position -1.
            int position = viewHolder != null ? viewHolder.getItemPosition() : -1;
            SelectionListener selectionListener = (SelectionListener) this.listener;
            int screenType = selectionListener.screenType;
            BaseActivity activity = selectionListener.activity;
            // Taps only change the selection while an action mode is shown.
            switch (screenType) {
                case 0:
                    if (RecoverAudiosActivity.actionMode != null) {
                        RecoverAudiosActivity.toggleSelection((RecoverAudiosActivity) activity, position);
                    }
                    break;
                case 1:
                    if (RecoverDocsActivity.actionMode != null) {
                        RecoverDocsActivity.toggleSelection((RecoverDocsActivity) activity, position);
                    }
                    break;
                case 2:
                    if (RecoverImagesActivity.actionMode != null) {
                        RecoverImagesActivity.toggleSelection((RecoverImagesActivity) activity, position);
                    }
                    break;
                default:
                    if (RecoverVideosActivity.actionMode != null) {
                        RecoverVideosActivity.toggleSelection((RecoverVideosActivity) activity, position);
                    }
                    break;
            }
        }
        // Always false, so the RecyclerView and its rows still get every event and scrolling keeps
        // working.
        return false;
    }
}

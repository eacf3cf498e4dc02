package listitems;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView touch listener that ignores whether a child disallows interception.
 */
public interface ItemTouchHandler extends RecyclerView.OnItemTouchListener {
    void onRequestDisallowInterceptTouchEvent();

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        onRequestDisallowInterceptTouchEvent();
    }
}

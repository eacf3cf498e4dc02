package selection;

import base.BaseActivity;

import filehelpers.OnItemSelectListener;

/**
 * The recover screen whose rows are selected: screenType 0 audios, 1 docs, 2 images, 3 videos.
 */
public final class SelectionListener implements OnItemSelectListener {
    public final BaseActivity activity;
    public final int screenType;

    public SelectionListener(BaseActivity activity, int screenType) {
        this.activity = activity;
        this.screenType = screenType;
    }
}

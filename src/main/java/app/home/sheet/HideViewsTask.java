/*
 * Runs the sheet's animateViews on a fixed array of views when a Handler fires, so that one
 * animation can be repeated later.
 */
package app.home.sheet;

import android.view.View;

public final class HideViewsTask implements Runnable {
    public final HomeBottomSheet fragment;
    public final int step;
    public final View[] views;

    public HideViewsTask(HomeBottomSheet sheet, View[] views, int step) {
        this.step = step;
        fragment = sheet;
        this.views = views;
    }

    @Override
    public final void run() {
        // Step 0 and every other step make the same call, so the step value only tells the posted
        // tasks apart.
        switch (step) {
            case 0:
                fragment.animateViews(views);
                return;
            default:
                fragment.animateViews(views);
        }
    }
}

/*
 * Holds the main screen's views, each handed once to the constructor and final afterwards, so
 * callers reach them through fields instead of repeated lookups.
 */
package shared;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.viewpager2.widget.ViewPager2;

/** View binding of the main screen (layout activity_main). */
public final class MainBinding {
    public final LinearLayout root;
    public final ImageView tabLovlicator;
    public final ToggleButton btnStars;
    public final ToggleButton btnLovlicators;
    public final ImageView isNewBadge;
    /**
     * The paging host of the main screen; the tests move it to page 1 to reach the lists tab
     * fragment tagged "f1".
     */
    public final ViewPager2 pager;

    public MainBinding(LinearLayout root, ImageView tabLovlicator, ToggleButton btnStars, ToggleButton btnLovlicators,
            ImageView isNewBadge, ViewPager2 pager) {
        this.root = root;
        this.tabLovlicator = tabLovlicator;
        this.btnStars = btnStars;
        this.btnLovlicators = btnLovlicators;
        this.isNewBadge = isNewBadge;
        this.pager = pager;
    }
}

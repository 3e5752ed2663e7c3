package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.taldenex.lovlicator.Activities.MainActivity;

/** Keeps the two tab toggles in step with a swipe; reaching the lists page hides the "new" badge. */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;
    public final int kind;

    public PageChangeListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        activity.binding.btnLovlicators.setChecked(position == 0);
        activity.binding.btnStars.setChecked(position == 1);
        if (position == 1) {
            activity.hideNewBadge();
        }
    }
}

/*
 * Handles clicks on the main screen. Kind 0 opens AboutActivity. Kind 1 and any other kind act as
 * a two-tab switch: they check one toggle, uncheck the other, and move the pager to page 0 or 1.
 * Moving to page 1 also calls hideNewBadge.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ToggleButton;

import androidx.viewpager2.widget.ViewPager2;

import com.taldenex.lovlicator.Activities.AboutActivity;
import com.taldenex.lovlicator.Activities.MainActivity;

public final class MainTabListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public MainTabListener(MainActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {
            case 0:

                // The discarded getClass() call throws NullPointerException if the activity is
                // null.
                activity.getClass();
                activity.startActivity(new Intent(activity, AboutActivity.class));
                return;
            case 1:
                ((ToggleButton) activity.binding.btnLovlicators).setChecked(true);
                ((ToggleButton) activity.binding.btnStars).setChecked(false);
                ((ViewPager2) activity.binding.pager).setCurrentItem(0);

                return;
            default:
                ((ToggleButton) activity.binding.btnLovlicators).setChecked(false);
                ((ToggleButton) activity.binding.btnStars).setChecked(true);
                ((ViewPager2) activity.binding.pager).setCurrentItem(1);
                activity.hideNewBadge();
        }
    }
}

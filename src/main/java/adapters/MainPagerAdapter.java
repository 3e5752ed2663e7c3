/*
 * Supplies the main screen's ViewPager2 with exactly two pages, creating a new fragment whenever
 * the pager asks for one.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.sheet.ListsFragment;
import app.home.sheet.RelationFragment;

/** The main screen's two pages: the two-name calculator and the lists tab. */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 gives RelationFragment. Any other position, which with a count of 2 means 1,
        // gives ListsFragment.
        return position == 0 ? new RelationFragment() : new ListsFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}

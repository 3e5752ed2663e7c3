/*
 * Checks MainActivity under Robolectric: the theme the splash reads from saved preferences, the
 * two tab buttons and the pager kept in step with them, the new-badge that stays hidden once the
 * second page has been shown, and what a start does with an update offer. The offer set through
 * IntentLauncher.offerUpdate is static and outlives a test, so the After hook sets it back to 1
 * for the next test. AppUpdateFlow.started is a static list that only grows, so tests compare its
 * size before and after.
 */
package com.taldenex.lovlicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import com.taldenex.lovlicator.Activities.AboutActivity;
import com.taldenex.lovlicator.Activities.MainActivity;
import com.taldenex.lovlicator.Activities.SplashScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import appupdate.AppUpdateFlow;
import consent.IntentLauncher;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void noOffer() {
        IntentLauncher.offerUpdate(1);
    }

    /**
     * Runs the main looper's pending tasks after setup, so work the activity posted at start has
     * happened before the caller asserts.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void savedDarkThemeIsAppliedAtStart() {
        // The splash reads this "theme" key. "dark" must give MODE_NIGHT_YES, while with nothing
        // saved AppStartTest expects MODE_NIGHT_FOLLOW_SYSTEM.
        RuntimeEnvironment.getApplication().getSharedPreferences("appTheme", Context.MODE_PRIVATE)
                .edit().putString("theme", "dark").commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void tabsSwitchPagesAndTheBadgeStaysGoneOnceTheListsTabIsOpened() {
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.binding.isNewBadge.getVisibility());

        main.binding.btnStars.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.binding.pager.getCurrentItem());
        assertTrue(main.binding.btnStars.isChecked());
        assertFalse(main.binding.btnLovlicators.isChecked());
        assertEquals(View.GONE, main.binding.isNewBadge.getVisibility());

        main.binding.btnLovlicators.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, main.binding.pager.getCurrentItem());
        assertTrue(main.binding.btnLovlicators.isChecked());

        // A fresh MainActivity still hides the badge, so having opened the lists tab is remembered
        // beyond the activity that saw it.
        MainActivity again = start();
        assertEquals(View.GONE, again.binding.isNewBadge.getVisibility());

        // This is clicked on the first activity, so its own queue of started intents holds the
        // About screen.
        main.binding.tabLovlicator.performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipingToTheListsPageChecksItsTabAndHidesTheBadge() {
        MainActivity main = start();
        // A page change with no tab click must still check the lists tab and hide the badge.
        main.binding.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertTrue(main.binding.btnStars.isChecked());
        assertFalse(main.binding.btnLovlicators.isChecked());
        assertEquals(View.GONE, main.binding.isNewBadge.getVisibility());
    }

    @Test
    public void anUpdateOfferShowsTheDialogAndConfirmStartsTheUpdate() {
        start();
        // With the offer reset by the After hook, a plain start shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        IntentLauncher.offerUpdate(2);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        int before = AppUpdateFlow.started.size();
        dialog.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, AppUpdateFlow.started.size());
    }

    @Test
    public void anUpdateAlreadyInProgressIsResumed() {
        // Offer 3 makes the start resume the flow at once, with no dialog to confirm.
        IntentLauncher.offerUpdate(3);
        int before = AppUpdateFlow.started.size();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before + 1, AppUpdateFlow.started.size());
    }
}

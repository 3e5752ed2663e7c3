/*
 * Drives the launch path under Robolectric. The splash activity is set up and its animation is
 * allowed to play through two seconds of main-looper time. It must then have started MainActivity,
 * be finishing, and have left the default night mode at follow-system. MainActivity is then built
 * from that very intent, and describe walks its window to print the shown text, which must include
 * Calculate.
 */
package com.taldenex.lovlicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.airbnb.lottie.LottieAnimationView;

import com.taldenex.lovlicator.Activities.MainActivity;
import com.taldenex.lovlicator.Activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app as its launcher icon does; the README's start command runs this and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashAppliesThemeAndOpensMainScreen() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // Robolectric leaves the window's visibility unset, which holds Lottie back; Android shows it.
        ((LottieAnimationView) splash.get().binding.target).getDrawable().setVisible(true, false);
        // The assertions below need the splash to have handed over within these two seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // This is null when nothing was started, so a splash that has not moved on fails at the
        // next line with a NullPointerException rather than an assertion.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StringBuilder screen = new StringBuilder();
        describe(main.getWindow().getDecorView(), screen);
        System.out.println("Screen shown after the splash (" + main.getClass().getSimpleName() + "):\n" + screen);
        assertTrue(screen.toString().contains("Calculate"));
    }

    /**
     * Walks the tree depth-first and adds one indented line per shown TextView. A hidden view is
     * skipped together with everything under it.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        // Text wins over hint: text "Go" prints "  Go", and empty text with hint "Name" prints "
        // [Name]". Buttons are TextViews, so their labels count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append("  [").append(((TextView) view).getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

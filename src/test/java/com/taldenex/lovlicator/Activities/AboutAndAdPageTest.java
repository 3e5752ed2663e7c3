/*
 * Tests for AboutActivity and ShowAdActivity. For the about page they cover where the links come
 * from (a storage folder when online, otherwise a cache or the bundled file), each button opening
 * its link, the store button falling back to a browser, and the theme choice being saved, applied
 * and applied again by SplashScreen on the next start. For the ad page they cover the confetti and
 * the close button. The activities here are started but never destroyed, and the night mode is
 * reset by hand because it is global.
 */
package com.taldenex.lovlicator.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.taldenex.lovlicator.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AboutAndAdPageTest {
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();

    /**
     * Builds and starts the page, then idles so posted work such as applying the loaded links is
     * done before it is read.
     */
    private static AboutActivity about() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return about;
    }

    /**
     * Clicks the view and returns the data URI of the activity it started; this fails if nothing
     * was started.
     */
    private static String opened(AboutActivity about, int kindView) {
        about.findViewById(kindView).performClick();
        return shadowOf(about).getNextStartedActivity().getDataString();
    }

    @Test
    public void linksComeFromStorageOrTheCacheOrTheBundledFile() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the default network so the online phase can restore it after the offline check.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AboutActivity offline = about();
        // Offline, the version label and the privacy link come from the bundled file.
        assertEquals("Version 1.3", offline.binding.version.getText().toString());
        assertEquals("https://lovlicator.example/privacy", offline.privacyUrl);

        // A links file with a new privacy link and placeholder values for the other links is
        // written into the storage folder.
        File links = new File(bucket.getRoot(), "app_links.json");
        Files.write(links.toPath(), ("{\"privacyUrl\":\"https://new.example/privacy\",\"instagramSchemeUrl\":\"a\","
                + "\"instagramPathUrl\":\"b\",\"twitterUrl\":\"c\",\"youtubeUrl\":\"d\"}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("lovlicator.storage.dir", bucket.getRoot().getPath());
        shadowOf(cm).setActiveNetworkInfo(network);
        try {
            // Online, the page reads the storage file. After that file is deleted, the same link
            // still appears, which shows a cached copy is used.
            assertEquals("https://new.example/privacy", about().privacyUrl);
            links.delete();
            assertEquals("https://new.example/privacy", about().privacyUrl);
        } finally {
            // The property is cleared in finally because this class has no tearDown to do it.
            System.clearProperty("lovlicator.storage.dir");
        }
    }

    @Test
    public void eachButtonOpensItsLinkAndShareSendsTheStoreLink() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, so the links come from the bundled file; each button must open exactly the link
        // the page holds.
        shadowOf(cm).setActiveNetworkInfo(null);
        AboutActivity about = about();
        assertEquals(about.privacyUrl, opened(about, R.id.privacyPolicy));
        assertEquals(about.twitterUrl, opened(about, R.id.badge_twitter));
        assertEquals(about.instagramPathUrl, opened(about, R.id.badge_instagram));
        assertEquals(about.youtubeUrl, opened(about, R.id.badge_youtube));

        about.findViewById(R.id.badge_playstore).performClick();
        Intent store = shadowOf(about).getNextStartedActivity();
        // The store button targets the store app's package by name.
        assertEquals("com.android.vending", store.getPackage());

        about.findViewById(R.id.shareApp).performClick();
        // Sharing goes through a chooser, whose inner intent carries text with the app's store
        // details id.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.taldenex.lovlicator"));
    }

    @Test
    public void thePlayStoreButtonFallsBackToAnyBrowserWithoutTheStore() {
        // With activity checking on, only the browser registered here resolves https views. The
        // store intent then fails, and the fallback opens a web page with no package set.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        AboutActivity about = about();
        about.findViewById(R.id.badge_playstore).performClick();
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(null, store.getPackage());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev"));
    }

    @Test
    public void choosingDarkStoresItAppliesItAndTheNextStartKeepsIt() {
        // Night mode is global and outlives a test, so it is set to follow the system first; the
        // dialog must then show "auto" as checked.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity about = controller.get();
        about.binding.themeHolder.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((CheckedTextView) dialog.findViewById(R.id.autoOption)).isChecked());
        assertFalse(((CheckedTextView) dialog.findViewById(R.id.darkOption)).isChecked());

        dialog.findViewById(R.id.darkOption).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing dark applies MODE_NIGHT_YES, saves "dark" under "theme" and updates the label.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("dark", about.getSharedPreferences("appTheme", Context.MODE_PRIVATE).getString("theme", null));
        assertEquals("Dark", controller.get().binding.themeText.getText().toString());

        // After the mode is reset, starting SplashScreen must read the saved choice and apply dark
        // again. The mode is reset once more so later tests start with the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theAdPageBurstsConfettiAndCloses() {
        ShowAdActivity page = Robolectric.buildActivity(ShowAdActivity.class).setup().get();
        KonfettiView konfetti = page.findViewById(R.id.konfettiView);
        // The confetti is already running right after setup, with no tap needed; close finishes
        // the page.
        assertTrue(konfetti.isActive());
        page.findViewById(R.id.closeAd).performClick();
        assertTrue(page.isFinishing());
    }
}

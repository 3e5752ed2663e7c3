/*
 * Tests for HomeBottomSheet, the result sheet for two names and a relation word. They cover the
 * rounds being typed before the percentage and share options are revealed, each share target, the
 * rating prompt after repeated high "Loves" results, and the hint that appears when a screenshot
 * reaches the media store. Every test builds one MainActivity in setUp, and open() shows the sheet
 * on it. Time is moved forward with ShadowLooper steps plus short real sleeps, because Lottie
 * loads its animation off the main thread.
 */
package app.home.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.taldenex.lovlicator.Activities.MainActivity;
import com.taldenex.lovlicator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import app.TestSupport;
import input.InputHelper;
import scoring.ViewFinder;

@RunWith(RobolectricTestRunner.class)
public class ResultSheetTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        app.TestSupport.forgetFileProviderPaths();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * open() takes the relation in the middle, the same order as the names text, but newInstance
     * takes it last, so the arguments are reordered here.
     */
    private HomeBottomSheet open(String first, String relation, String second) {
        HomeBottomSheet sheet = HomeBottomSheet.newInstance(first, second, relation);
        sheet.show(controller.get().getSupportFragmentManager(), "result");
        ShadowLooper.idleMainLooper();
        // Marks the animation's drawable visible before any timed steps run. The frame check in
        // the first test relies on the animation moving on.
        sheet.binding.animationView.getDrawable().setVisible(true, false);
        return sheet;
    }

    /** Lets the rounds be typed and the reveal run; Lottie loads its composition off the main thread. */
    private static void runFor(int seconds) throws InterruptedException {
        // Each step moves the main looper clock by 100 ms, so seconds * 10 steps cover the
        // requested time; runFor(6) gives 60 steps, or 6 simulated seconds. The 5 ms real sleep
        // gives the background loader time to post its results.
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    @Test
    public void theRoundsAreTypedThenThePercentageIsRevealedWithTheShareOptions() throws Exception {
        HomeBottomSheet sheet = open("Ann", "Loves", "Bob");
        assertEquals("Ann Loves Bob", sheet.binding.namesText.getText().toString());
        // The share options stay hidden until the reveal has run.
        assertEquals(View.GONE, sheet.binding.optionsLayout.getVisibility());
        runFor(6);

        int percent = ViewFinder.calculatePercentage("Ann", "Loves", "Bob");
        String typed = sheet.binding.typeWriter.getText().toString();
        // The typed text must end with a line holding the percentage and have more than two lines,
        // so several rounds were typed before it.
        assertTrue(typed, typed.endsWith("\n" + percent + "%"));
        assertTrue(typed.split("\n").length > 2);
        assertEquals(percent + "%", sheet.binding.percentText.getText().toString());
        assertEquals(View.VISIBLE, sheet.binding.percentText.getVisibility());
        // The percentage stroke and the names text both take the colour of the relation word.
        assertEquals(InputHelper.getRelationColor("Loves"), sheet.binding.percentText.strokeColor);
        assertEquals(InputHelper.getRelationColor("Loves"), sheet.binding.namesText.getCurrentTextColor());
        // The animation is left on the frame whose number equals the percentage.
        assertEquals(percent, ((LottieAnimationView) sheet.binding.animationView).getFrame());
        assertEquals(View.VISIBLE, sheet.binding.optionsLayout.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.footerText.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.contentLayout.getVisibility());
        assertNotNull(sheet.binding.shareImage.getDrawable());
    }

    @Test
    public void eachShareTargetGetsTheImageAndCloseDismisses() {
        HomeBottomSheet sheet = open("Ann", "Loves", "Bob");
        Application app = RuntimeEnvironment.getApplication();
        // The three direct targets are matched by index to their package names; each must get an
        // ACTION_SEND aimed at that package.
        View[] targets = {sheet.binding.fifthShareIcon, sheet.binding.secondShareIcon, sheet.binding.fourthShareIcon};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.snapchat.android"};
        for (int i = 0; i < targets.length; i++) {
            targets[i].performClick();
            Intent send = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The image is shared through the app's own provider authority, and the shared card is
            // checked at 800x1000.
            assertEquals("com.taldenex.lovlicator.provider", image.getAuthority());
            TestSupport.assertCardDrawn(TestSupport.sharedCard(app), 800, 1000);
        }
        // The third icon offers every app: it wraps the send in a chooser whose inner intent names
        // no package.
        sheet.binding.thirdShareIcon.performClick();
        Intent any = shadowOf(app).getNextStartedActivity();
        assertEquals(null, ((Intent) any.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        // With activity checking on, an intent that no installed activity resolves throws, so a
        // targeted send now fails and the sheet shows a toast.
        shadowOf(app).checkActivities(true);
        sheet.binding.fifthShareIcon.performClick();
        assertEquals("App Not Installed", ShadowToast.getTextOfLatestToast());

        boolean[] closed = {false};
        // The stream overrides close() to record that the save closed it after writing. It is
        // registered for the external images URI with id 1, where the gallery save writes here.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        shadowOf(app.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        sheet.binding.firstShareIcon.performClick();
        assertEquals("Saved to Gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(closed[0]);
        // The saved bytes must decode to the same 800x1000 card.
        TestSupport.assertCardDrawn(BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()), 800, 1000);

        // The share button here closes the sheet.
        sheet.binding.shareButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void theThirdHighLovesResultAsksForARating() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A stored count of 2 makes this the third high "Loves" result. The check below guards
        // that these names really score 90 or more.
        context.getSharedPreferences("appUserData", Context.MODE_PRIVATE).edit().putInt("count90", 2).commit();
        assertTrue(ViewFinder.calculatePercentage("Star One", "Loves", "Ann") >= 90);
        open("Star One", "Loves", "Ann");
        runFor(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.rateNow));
        // Tapping "rate now" opens the store page and records appRated as true in the same
        // preferences.
        dialog.findViewById(R.id.rateNow).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.taldenex.lovlicator", store.getDataString());
        assertTrue(context.getSharedPreferences("appUserData", Context.MODE_PRIVATE).getBoolean("appRated", false));
    }

    /** The picture store, holding one screenshot. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns a single row with only a display name, whatever URI, projection or selection is
         * asked for; the name begins with "Screenshot".
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME});
            cursor.addRow(new Object[]{"Screenshot_20261215.png"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Inserts, deletes and updates change nothing, because the tests only read from this
         * store.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aScreenshotWhileTheSheetShowsBringsUpTheHint() {
        // Registered under the media store authority so that image queries from the sheet reach
        // Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HomeBottomSheet sheet = open("Ann", "Loves", "Bob");
        View hint = sheet.binding.screenshotSection.sectionLayout;
        assertEquals(View.GONE, hint.getVisibility());
        // Announces a change on a new image URI, as the system would after a screenshot. Two
        // seconds of idling let the sheet's observer query the store and show the hint.
        RuntimeEnvironment.getApplication().getContentResolver()
                .notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), null);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("No need to Screenshot, you can share directly from app!",
                sheet.binding.screenshotSection.sectionText.getText().toString());
    }
}

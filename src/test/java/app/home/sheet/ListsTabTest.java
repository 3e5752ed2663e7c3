/*
 * Robolectric tests for the lists page of MainActivity's pager. They cover where the lists come
 * from (a storage folder when online, otherwise the files cache or a bundled copy), the list
 * picker dialog with search and a single check, the checks that run before calculating and the
 * result sheet they open, and the photo pick and crop flow. Each test gets a fresh activity
 * through tab(), which stores its controller for tearDown. The storage folder is chosen by the
 * "lovlicator.storage.dir" system property, which tearDown clears so it cannot reach later tests.
 * Connectivity is switched by replacing the active network on the shadow ConnectivityManager.
 */
package app.home.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.taldenex.lovlicator.Activities.MainActivity;
import com.taldenex.lovlicator.Activities.UCropperActivity;
import com.taldenex.lovlicator.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.ui2.LabelPair;
import app.ui2.ResultData;
import scoring.ViewFinder;

@RunWith(RobolectricTestRunner.class)
public class ListsTabTest {
    /**
     * Serves as the storage folder in the first test; JUnit deletes it after every test.
     */
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();
    /**
     * Set by every tab() call, which replaces the previous value. A test that opens the tab more
     * than once destroys the earlier activity itself, because tearDown only shuts down the last
     * one.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        app.TestSupport.forgetFileProviderPaths();
        // Registers Picasso's provider so the Picasso image loader has an application context,
        // since no activity starts it here.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        System.clearProperty("lovlicator.storage.dir");
        controller.pause().stop().destroy();
    }

    /**
     * Builds and starts MainActivity, moves the pager to page 1 and fetches that page's fragment
     * by the tag "f1". The result is null if the page was not created, and callers would then fail
     * on first use.
     */
    private ListsFragment tab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Passing false skips the smooth scroll, so the page is created on the next idle and not
        // after an animation.
        controller.get().binding.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        ListsFragment f = (ListsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1");
        // A second idle runs the work the fragment posted while it was created, such as delivering
        // loaded lists, before any test reads f.lists.
        ShadowLooper.idleMainLooper();
        return f;
    }

    /**
     * Clearing the active network info makes the app see no connection, which pushes the list and
     * link loading onto the cache or the bundled copy.
     */
    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Writes a solid red ARGB_8888 bitmap as a PNG and returns the same file, so a call can be
     * used inline. For example, png(f, 8, 8) gives an 8x8 image. The quality value of 100 has no
     * effect, because PNG is lossless.
     */
    private static File png(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Returns the list names in the fragment's own order, so a test can check either membership or
     * the exact sequence.
     */
    private static java.util.List<String> names(ListsFragment f) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (ResultData list : f.lists) {
            names.add(list.name);
        }
        return names;
    }

    @Test
    public void listsComeFromStorageWhenOnlineAndFallBackToTheCacheOrTheBundledCopy() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the default network so it can be restored for the online phase after offline()
        // clears it.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        offline();
        // Offline with no cache yet, so the lists must come from the bundled copy, which includes
        // "Movie Stars".
        ListsFragment bundled = tab();
        assertTrue(names(bundled).contains("Movie Stars"));
        // Detaching and then reattaching rebuilds the fragment's view. The counts of 3 below show
        // that this does not load the lists a second time or append them again, and that icon URLs
        // stay one per list.
        controller.get().getSupportFragmentManager().beginTransaction().detach(bundled).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(bundled).commitNow();
        assertEquals(3, bundled.lists.size());
        assertEquals(3, bundled.iconUrls.size());
        // The offline activity is destroyed here because the next tab() call replaces controller.
        controller.pause().stop().destroy();

        File folder = bucket.getRoot();
        // A version 2 file holding a single list, "Painters", with one icon and one item image.
        // Both images are created next so the online load has files to copy.
        Files.write(new File(folder, "lists.json").toPath(), ("{\"version\":2,\"lists\":[{\"name\":\"Painters\","
                + "\"locked\":false,\"icon\":\"painters.png\",\"items\":[{\"name\":\"Ada Lin\",\"image\":\"ada.png\"}]}]}")
                .getBytes(StandardCharsets.UTF_8));
        png(new File(folder, "painters.png"), 8, 8);
        png(new File(folder, "ada.png"), 8, 8);
        System.setProperty("lovlicator.storage.dir", folder.getPath());
        shadowOf(cm).setActiveNetworkInfo(network);
        ListsFragment online = tab();
        // The copy runs off the main thread. The loop polls at most 20 times, 50 ms apart (about
        // one second), until the item image appears, and idles the main looper each time so
        // results posted back are handled.
        for (int i = 0; i < 20 && !new File(online.requireContext().getFilesDir(), "itemImages/ada.png").exists(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        File files = online.requireContext().getFilesDir();
        assertTrue(names(online).contains("Painters"));
        // The copies land under the app's files directory: the lists file in listsData and every
        // image in itemImages, under its own name.
        assertTrue(new File(files, "listsData/lists.json").exists());
        assertTrue(new File(files, "itemImages/painters.png").exists());
        assertTrue(new File(files, "itemImages/ada.png").exists());
        controller.pause().stop().destroy();

        // With the storage file gone, the load falls back to the cache written in the previous
        // phase. The exact result ["Painters"] shows that the bundled lists are not mixed in.
        new File(folder, "lists.json").delete();
        ListsFragment cached = tab();
        assertEquals(java.util.List.of("Painters"), names(cached));
    }

    @Test
    public void theListPickerChecksTheCurrentListSearchesAndChooses() {
        offline();
        ListsFragment f = tab();
        f.binding.listButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recyclerview);
        // The dialog's list is measured and laid out by hand at 500x1000 so the RecyclerView
        // creates row views; without this, the child loops below would find no rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 1000);
        assertEquals(3, rows.getAdapter().getItemCount());

        SearchView search = dialog.findViewById(R.id.searchview);
        // The query filters as it is typed (submit is false). "sing" leaves one row, "zzz" leaves
        // none and shows the empty view, and the empty query brings back all three.
        search.setQuery("sing", false);
        assertEquals(1, rows.getAdapter().getItemCount());
        search.setQuery("zzz", false);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.empty_view).getVisibility());
        search.setQuery("", false);

        // Lays out the rows again after the filter changed, so the children match the full list.
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 1000);
        // Stays null if no row reads "Singers", in which case the click below fails at once.
        View singers = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckedTextView name = rows.getChildAt(i).findViewById(R.id.listRowName);
            if (name.getText().toString().equals("Singers")) {
                singers = rows.getChildAt(i);
            }
        }
        singers.performClick();
        // Moves the clock 200 ms so any delayed work started by the row click, such as closing the
        // dialog and loading the list, has run before the checks.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("Singers", f.getListName());
        // The chosen list is applied to the fragment: its name is shown and its three items are
        // loaded.
        assertEquals(3, f.items.size());
        assertTrue(((CheckedTextView) singers.findViewById(R.id.listRowName)).isChecked());

        f.binding.listButton.performClick();
        ShadowLooper.idleMainLooper();
        // A freshly opened picker must show only the current list as checked.
        RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        again.measure(0, 0);
        again.layout(0, 0, 500, 1000);
        for (int i = 0; i < again.getChildCount(); i++) {
            CheckedTextView name = again.getChildAt(i).findViewById(R.id.listRowName);
            assertEquals(name.getText().toString().equals("Singers"), name.isChecked());
        }

        // Two other rows tapped in turn: only the last one stays checked.
        java.util.List<View> others = new java.util.ArrayList<>();
        for (int i = 0; i < again.getChildCount(); i++) {
            CheckedTextView name = again.getChildAt(i).findViewById(R.id.listRowName);
            if (!name.isChecked()) {
                others.add(again.getChildAt(i));
            }
        }
        // Both clicks go to the same open dialog. The first row losing its check proves that a
        // choice clears the previous one.
        others.get(0).performClick();
        others.get(1).performClick();
        assertFalse(((CheckedTextView) others.get(0).findViewById(R.id.listRowName)).isChecked());
        assertTrue(((CheckedTextView) others.get(1).findViewById(R.id.listRowName)).isChecked());
    }

    /**
     * Picks "Loves" through the relation dialog, idling so the dialog appears and the choice is
     * applied.
     */
    private static void chooseLoves(ListsFragment f) {
        f.binding.relationButton.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.loves).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the list name and items directly, skipping the picker dialog, because the calculate
     * check needs only these two.
     */
    private static void chooseFirstList(ListsFragment f) {
        ResultData list = f.lists.get(0);
        f.binding.listName.setText(list.name);
        f.items = list.items;
    }

    @Test
    public void calculateNamesWhatIsMissingAndOpensTheListResultInTheChosenOrder() {
        offline();
        ListsFragment f = tab();
        // The checks run in a fixed order: name first, then relation word, then list. Each click
        // reports only the first missing input.
        f.binding.calculateButton.performClick();
        assertEquals("Name 1 is Empty", ShadowToast.getTextOfLatestToast());
        f.binding.nameInput.setText("Ann");
        f.binding.calculateButton.performClick();
        assertEquals("Select middle word", ShadowToast.getTextOfLatestToast());
        chooseLoves(f);
        assertEquals("Loves", f.getRelationWord());
        f.binding.calculateButton.performClick();
        assertEquals("Select List", ShadowToast.getTextOfLatestToast());
        // A missing list also switches the list button to the error background.
        assertEquals(R.drawable.shape_select_error,
                shadowOf(f.binding.listButton.getBackground()).getCreatedFromResId());

        chooseFirstList(f);
        f.binding.calculateButton.performClick();
        ShadowLooper.idleMainLooper();
        ResultFragment sheet = f.resultFragment;
        assertTrue(sheet.isAdded());
        LabelPair first = (LabelPair) f.items.get(0);
        // The sheet gets one percentage per item of the chosen list, in item order.
        assertEquals(f.items.size(), sheet.percentages.size());
        assertEquals(ViewFinder.calculatePercentage("Ann", "Loves", first.label), sheet.percentages.get(0));
        // The first sheet is dismissed and idled away before calculating again, so
        // f.resultFragment below refers to the new sheet.
        sheet.dismiss();
        ShadowLooper.idleMainLooper();

        // Swap reverses the argument order. The first item's label becomes the first name and
        // "Ann" the second, and the sheet is told about the swap through swapOrder.
        f.binding.swapButton.performClick();
        f.binding.calculateButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(f.resultFragment.swapOrder);
        assertEquals(ViewFinder.calculatePercentage(first.label, "Loves", "Ann"), f.resultFragment.percentages.get(0));
    }

    @Test
    public void thePhotoIsPickedCroppedToOneByTwoShownAndRemoved() throws Exception {
        offline();
        // The permission is granted up front so the tap on the photo goes straight to the picker
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ListsFragment f = tab();
        MainActivity main = controller.get();
        f.binding.photoView.performClick();
        ShadowLooper.idleMainLooper();

        // The first activity started is a content picker. Its result is faked with a 300x300
        // square image handed back as a file URI.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = png(new File(main.getFilesDir(), "picked.png"), 300, 300);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();

        // Picking leads to UCropperActivity, which in turn starts UCropActivity. Both run for real
        // here, and UCrop's result is fed back to the cropper by hand.
        Intent cropper = shadowOf(main).getNextStartedActivity();
        assertEquals(UCropperActivity.class.getName(), cropper.getComponent().getClassName());
        ActivityController<UCropperActivity> cropScreen = Robolectric.buildActivity(UCropperActivity.class, cropper).setup();
        Intent crop = shadowOf(cropScreen.get()).getNextStartedActivity();
        ActivityController<UCropActivity> ucrop = Robolectric.buildActivity(UCropActivity.class, crop).setup();
        shadowOf(cropScreen.get()).receiveResult(crop, shadowOf(ucrop.get()).getResultCode(),
                shadowOf(ucrop.get()).getResultIntent());
        // The cropper finishes with code 101 and the cropped file's URI as the string extra
        // "CROP". The 300x300 square comes out as 128x256, a one by two shape.
        assertEquals(101, shadowOf(cropScreen.get()).getResultCode());
        Intent result = shadowOf(cropScreen.get()).getResultIntent();
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(result.getStringExtra("CROP")).getPath());
        assertEquals(128, cropped.getWidth());
        assertEquals(256, cropped.getHeight());

        // The cropper's result is delivered to the main activity with the same code 101, which
        // sets cropUri and shows the remove button.
        shadowOf(main).receiveResult(cropper, 101, result);
        ShadowLooper.idleMainLooper();
        assertNotNull(f.cropUri);
        assertEquals(View.VISIBLE, f.binding.removePhotoButton.getVisibility());

        // Removing the photo clears cropUri, hides the button again and puts back the
        // person_circle placeholder.
        f.binding.removePhotoButton.performClick();
        assertEquals(View.GONE, f.binding.removePhotoButton.getVisibility());
        assertEquals(null, f.cropUri);
        assertEquals(R.drawable.person_circle, shadowOf(f.binding.photoView.getDrawable()).getCreatedFromResId());
    }
}

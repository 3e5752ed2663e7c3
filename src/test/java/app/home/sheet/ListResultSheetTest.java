/*
 * Drives the lists tab of MainActivity under Robolectric to open the list result sheet and check
 * its rows, sort order, flipped order, sharing, closing, what survives a recreate, and the
 * screenshot hint. Every test opens a fresh activity through open, which fills the tab with a
 * name, a relation and the first list, taps Calculate and lays out the rows; tearDown then
 * destroys it.
 */
package app.home.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.TestSupport;
import app.ui2.LabelPair;
import app.ui2.ResultData;
import app.ui2.ShareContent;
import scoring.ViewFinder;

@RunWith(RobolectricTestRunner.class)
public class ListResultSheetTest {
    private ActivityController<MainActivity> controller;
    /**
     * The list open chose, kept so tests compare the sheet with its name and items.
     */
    private ResultData list;

    @Before
    public void setUp() throws Exception {
        // Runs before any share, so the provider resolves this test's cache folder.
        app.TestSupport.forgetFileProviderPaths();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @After
    public void tearDown() {
        // controller is set only inside open, so a test that never calls open makes this line
        // throw.
        controller.pause().stop().destroy();
    }

    /** The lists tab with "Ann Loves" and a list chosen; Calculate opens the sheet. */
    private ResultFragment open(boolean flipped) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Page 1 is the lists tab; once the looper idles its fragment is found by the tag "f1".
        controller.get().binding.pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        ListsFragment tab = (ListsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1");
        tab.binding.nameInput.setText("Ann");
        tab.applyRelation("Loves");
        list = tab.lists.get(0);
        tab.binding.listName.setText(list.name);
        // The items are set directly next to the name, so Calculate works on the chosen list's
        // entries.
        tab.items = list.items;
        if (flipped) {
            // Flipping makes the list item come before the relation and the name in the result.
            tab.toggleLayout(false);
        }
        tab.binding.calculateButton.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = (RecyclerView) tab.resultFragment.binding.resultList;
        // Measuring and laying out at 800 by 2000 makes the RecyclerView create child rows, which
        // later getChildAt calls need.
        rows.measure(0, 0);
        rows.layout(0, 0, 800, 2000);
        return tab.resultFragment;
    }

    private static List<String> percentages(ResultFragment sheet) {
        List<String> shown = new ArrayList<>();
        // Collects the percentage strings in the sheet's current order, for before and after
        // comparisons.
        for (Object row : sheet.items) {
            shown.add(((ShareContent) row).percentage);
        }
        return shown;
    }

    @Test
    public void rowsShowEachItemsPercentageHighestFirstAndSortReverses() {
        ResultFragment sheet = open(false);
        // Unflipped, the heading reads name, relation, then the list's name.
        assertEquals("Ann Loves " + list.name, ((TextView) sheet.binding.resultText).getText().toString());
        RecyclerView rows = (RecyclerView) sheet.binding.resultList;
        assertEquals(list.items.size(), rows.getAdapter().getItemCount());
        // The first row must not exceed 100, and each later row must not exceed the one before.
        int previous = 100;
        for (Object row : sheet.items) {
            ShareContent content = (ShareContent) row;
            // Strips the sign, so "87%" becomes 87 for comparing with ViewFinder's score and the
            // previous row.
            int percent = Integer.parseInt(content.percentage.replace("%", ""));
            // The expected score takes the name, the relation and the row's label in that order.
            assertEquals(ViewFinder.calculatePercentage("Ann", "Loves", content.label), percent);
            assertTrue(percent <= previous);
            previous = percent;
        }
        // The first laid-out row shows the first item's text, so rows are bound in item order.
        TextView firstRow = rows.getChildAt(0).findViewById(R.id.itemPercent);
        assertEquals(((ShareContent) sheet.items.get(0)).percentage, firstRow.getText().toString());

        List<String> before = percentages(sheet);
        sheet.binding.sortBtn.performClick();
        List<String> after = percentages(sheet);
        // Reversing the later list and matching it to the earlier one shows the sort button
        // inverted the order exactly.
        java.util.Collections.reverse(after);
        assertEquals(before, after);

        // Rotated, the sheet comes back without the rows that the lists tab handed it.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ResultFragment restored = null;
        // Found by type, since the old reference belongs to the destroyed activity.
        for (androidx.fragment.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ResultFragment) {
                restored = (ResultFragment) f;
            }
        }
        assertTrue(restored.isAdded());
        // No rows, yet the share button still starts a chooser.
        assertEquals(0, ((RecyclerView) restored.binding.resultList).getAdapter().getItemCount());
        restored.binding.fabShare.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void aFlippedListPutsTheItemFirst() {
        ResultFragment sheet = open(true);
        assertEquals(list.name + " Loves Ann", ((TextView) sheet.binding.resultText).getText().toString());
        ShareContent row = (ShareContent) sheet.items.get(0);
        // Flipped, the score takes the row's label first and the name last.
        assertEquals(ViewFinder.calculatePercentage(row.label, "Loves", "Ann") + "%", row.percentage);
    }

    @Test
    public void theListCardAndASingleRowAreSharedAndCloseDismisses() {
        ResultFragment sheet = open(false);
        sheet.binding.fabShare.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The real send intent travels inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.taldenex.lovlicator.provider", card.getAuthority());
        // The list card is 800 by 1400, taller than the single-row card of 800 by 1000 checked
        // below.
        TestSupport.assertCardDrawn(TestSupport.sharedCard(RuntimeEnvironment.getApplication()), 800, 1400);

        RecyclerView rows = (RecyclerView) sheet.binding.resultList;
        // Tapping a row opens the sheet's dialog, whose share button shares that row alone.
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(sheet.dialog, dialog);
        dialog.findViewById(R.id.itemDialogShare).performClick();
        Intent single = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, single.getAction());
        // The single share's secondary text is the tapped first row's label.
        assertEquals(((ShareContent) sheet.items.get(0)).label, sheet.shareHelper.textSecondary);
        TestSupport.assertCardDrawn(TestSupport.sharedCard(RuntimeEnvironment.getApplication()), 800, 1000);

        sheet.binding.closeBtn.performClick();
        ShadowLooper.idleMainLooper();
        // After close and an idle looper the sheet is no longer added.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aScreenshotWhileTheSheetShowsBringsUpTheHint() {
        // Registers ResultSheetTest's Pictures provider as the media store and grants the image
        // permission, so the detector can read the new picture and report a screenshot rather than
        // a decline.
        Robolectric.setupContentProvider(ResultSheetTest.Pictures.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ResultFragment sheet = open(false);
        // Announcing a new entry under external images stands for a fresh picture; two idle
        // seconds let the detector react and show the hint.
        RuntimeEnvironment.getApplication().getContentResolver()
                .notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "8"), null);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, sheet.binding.hint.sectionLayout.getVisibility());
    }
}

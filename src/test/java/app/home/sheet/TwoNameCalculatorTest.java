/*
 * Tests for RelationFragment, page 0 of MainActivity's pager, where two names and a relation word
 * are entered. They cover opening the result sheet, the order in which missing inputs are reported
 * with their error styling, the relation picker dialog and the restyling it causes, swapping the
 * names, the keyboard actions, and keeping the relation across recreation. page() builds the
 * activity and stores its controller so tearDown can shut it down.
 */
package app.home.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taldenex.lovlicator.Activities.MainActivity;
import com.taldenex.lovlicator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import input.InputHelper;

@RunWith(RobolectricTestRunner.class)
public class TwoNameCalculatorTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        app.TestSupport.forgetFileProviderPaths();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Looks up the first page by the tag "f0"; the result is null if the page has not been
     * created.
     */
    private RelationFragment page() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return (RelationFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static EditText name1(RelationFragment f) {
        return f.binding.firstNameInput;
    }

    private static EditText name2(RelationFragment f) {
        return f.binding.secondNameInput;
    }

    /**
     * Returns the resource id that the view's background drawable was created from, so the error
     * and normal styles can be compared by id.
     */
    private static int backgroundRes(android.view.View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Opens the relation dialog from the container and taps the given option. It idles before and
     * after so the dialog is showing and the choice is applied.
     */
    private static void pick(RelationFragment f, int optionId) {
        f.binding.relationContainer.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckedTextView) dialog.findViewById(optionId)).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withTwoNamesAndARelationCalculateOpensTheResultSheet() {
        RelationFragment f = page();
        // 300 ms of idling gives the native ad frame time to be shown before the visibility check.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(android.view.View.VISIBLE, f.binding.nativeAdFrame.getVisibility());
        name1(f).setText("Ann");
        pick(f, R.id.loves);
        name2(f).setText("Bob");
        f.binding.calculate.performClick();
        ShadowLooper.idleMainLooper();

        // The sheet keeps the two names and the relation exactly as entered.
        HomeBottomSheet sheet = f.resultFragment;
        assertNotNull(sheet);
        assertTrue(sheet.isAdded());
        assertEquals("Ann", sheet.firstName);
        assertEquals("Bob", sheet.secondName);
        assertEquals("Loves", sheet.relation);
    }

    @Test
    public void missingInputsAreReportedOneAtATimeAndTypingClearsTheError() {
        RelationFragment f = page();
        // Inputs are reported one at a time in this order: name 1, relation word, name 2. An empty
        // field gets the error background and, for a name, an icon at index 2 of the compound
        // drawables, the right-hand one.
        f.binding.calculate.performClick();
        assertEquals("Name 1 is Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bg_error, backgroundRes(f.binding.firstNameContainer));
        assertNotNull(name1(f).getCompoundDrawables()[2]);
        // Typing into the field brings back the normal background and removes the icon at once,
        // before the next calculate.
        name1(f).setText("Ann");
        assertEquals(R.drawable.bg_name_row, backgroundRes(f.binding.firstNameContainer));
        assertNull(name1(f).getCompoundDrawables()[2]);

        f.binding.calculate.performClick();
        assertEquals("Select middle word", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bg_error, backgroundRes(f.binding.relationContainer));

        pick(f, R.id.loves);
        f.binding.calculate.performClick();
        assertEquals("Name 2 is Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bg_error, backgroundRes(f.binding.secondNameContainer));
        // No sheet is opened while any input is missing.
        assertNull(f.resultFragment);
    }

    @Test
    public void pickingARelationChecksOnlyItAndRestylesThePage() {
        RelationFragment f = page();
        // Picking "Likes" shows the word in its relation colour and gives the calculate button the
        // green gradient.
        pick(f, R.id.likes);
        TextView word = f.binding.relationText;
        assertEquals("Likes", word.getText().toString());
        assertEquals(InputHelper.getRelationColor("Likes"), word.getCurrentTextColor());
        assertEquals(R.drawable.bg_gradient_button_green, backgroundRes(f.binding.calculate));

        f.binding.relationContainer.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On reopening, only the option chosen earlier is checked.
        assertTrue(((CheckedTextView) dialog.findViewById(R.id.likes)).isChecked());
        assertFalse(((CheckedTextView) dialog.findViewById(R.id.loves)).isChecked());
        assertFalse(((CheckedTextView) dialog.findViewById(R.id.hates)).isChecked());
    }

    @Test
    public void swapExchangesTheNamesAndTheKeyboardMovesOnAndCalculates() {
        RelationFragment f = page();
        name1(f).setText("Ann");
        name2(f).setText("Bob");
        f.binding.swapButton.performClick();
        // One second of idling lets the swap finish before the fields are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Bob", name1(f).getText().toString());
        assertEquals("Ann", name2(f).getText().toString());

        // "Next" on the first field moves focus to the second field.
        name1(f).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(name2(f).hasFocus());
        // "Done" on the second field runs calculate. The relation is checked before name 2, so its
        // error is shown even though name 2 is empty.
        name2(f).setText("");
        name2(f).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Select middle word", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRelationSurvivesRecreation() {
        RelationFragment f = page();
        pick(f, R.id.hates);
        // Recreation builds a new fragment, so the page is looked up again and must still hold the
        // relation "Hates".
        controller.recreate();
        ShadowLooper.idleMainLooper();
        Fragment again = controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("Hates", ((RelationFragment) again).getRelation());
    }
}

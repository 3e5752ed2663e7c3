/*
 * Click handler for the three relation choices in a ListsFragment sheet. Mode 0 picks Loves, 1
 * picks Likes, and any other value picks Hates. Each click leaves exactly one of the three
 * CheckedTextViews checked, passes the relation name to the fragment's applyRelation, and then
 * runs loaderHelper's circular reveal on the sheet view with 0, false and the fragment's
 * errorDialog.
 */
package app.home.sheet;

import android.view.View;
import android.widget.CheckedTextView;

public final class OptionClickListener implements View.OnClickListener {

    public final int mode;
    public final ListsFragment owner;
    public final CheckedTextView lovesOption;
    public final CheckedTextView likesOption;
    public final CheckedTextView hatesOption;
    public final View sheetView;

    public OptionClickListener(
            ListsFragment fragmentObj, CheckedTextView lovesOption,
            CheckedTextView likesOption, CheckedTextView hatesOption,
            View sheetView, int mode) {
        this.mode = mode;
        this.owner = fragmentObj;
        this.lovesOption = lovesOption;
        this.likesOption = likesOption;
        this.hatesOption = hatesOption;
        this.sheetView = sheetView;
    }

    @Override
    public void onClick(View view) {
        // Only 0 and 1 have their own cases, so modes such as 2 or 7 both select Hates.
        switch (mode) {
            case 0 -> {
                // The checkboxes are updated before applyRelation runs, so the ticked state
                // already matches the relation being applied.
                lovesOption.setChecked(true);
                likesOption.setChecked(false);
                hatesOption.setChecked(false);
                owner.applyRelation("Loves");
                owner.loaderHelper.animateCircularReveal(sheetView, 0, false, owner.errorDialog);
            }
            case 1 -> {
                lovesOption.setChecked(false);
                likesOption.setChecked(true);
                hatesOption.setChecked(false);
                owner.applyRelation("Likes");
                owner.loaderHelper.animateCircularReveal(sheetView, 0, false, owner.errorDialog);
            }
            default -> {
                lovesOption.setChecked(false);
                likesOption.setChecked(false);
                hatesOption.setChecked(true);
                owner.applyRelation("Hates");
                owner.loaderHelper.animateCircularReveal(sheetView, 0, false, owner.errorDialog);
            }
        }
    }
}

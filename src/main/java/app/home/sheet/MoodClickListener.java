/*
 * Applies one choice from the relation dialog: mode 0 is Hates, 1 is Loves and any other mode is
 * Likes. Each branch checks only its own option among the three shared views and stores the chosen
 * word on the fragment through applyRelation. It then calls the fragment's animation helper with
 * the dialog content and the dialog, passing false where RevealOnShowListener passed true when the
 * dialog opened.
 */
package app.home.sheet;

import android.view.View;
import android.widget.CheckedTextView;

public final class MoodClickListener implements View.OnClickListener {
    public final RelationFragment owner;
    public final CheckedTextView lovesView;
    public final CheckedTextView likesView;
    public final CheckedTextView hatesView;
    public final View view;
    public final int mode;

    @Override
    public final void onClick(View clickedView) {
        switch (this.mode) {
            case 0: {
                RelationFragment relationFragment = this.owner;
                this.lovesView.setChecked(false);
                this.likesView.setChecked(false);
                // Setting all three explicitly keeps the options mutually exclusive, whatever
                // their earlier state.
                this.hatesView.setChecked(true);
                relationFragment.applyRelation("Hates");
                // The dialog is read from the fragment at tap time and passed along with the
                // content view captured when the dialog was built.
                relationFragment.animationHelper.animateCircularReveal(this.view, 0, false, relationFragment.dialog);
                return;
            }
            case 1: {
                RelationFragment relationFragment = this.owner;
                this.lovesView.setChecked(true);
                this.likesView.setChecked(false);
                this.hatesView.setChecked(false);
                relationFragment.applyRelation("Loves");
                relationFragment.animationHelper.animateCircularReveal(this.view, 0, false, relationFragment.dialog);
                return;
            }
            default: {
                RelationFragment relationFragment = this.owner;
                this.lovesView.setChecked(false);
                this.likesView.setChecked(true);
                this.hatesView.setChecked(false);
                relationFragment.applyRelation("Likes");
                relationFragment.animationHelper.animateCircularReveal(this.view, 0, false, relationFragment.dialog);
                return;
            }
        }
    }

    public MoodClickListener(RelationFragment relationFragment, CheckedTextView lovesView, CheckedTextView likesView, CheckedTextView hatesView, View view, int i) {
        this.mode = i;
        this.owner = relationFragment;
        this.lovesView = lovesView;
        this.likesView = likesView;
        this.hatesView = hatesView;
        this.view = view;
    }
}

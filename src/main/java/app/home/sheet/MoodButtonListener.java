/*
 * Handles the relation sheet's three buttons, chosen by mode. Mode 0 opens a dialog for picking
 * Loves, Likes or Hates, pre-checks the option that matches the fragment's current relation, and
 * wires each option to a MoodClickListener. Mode 1 slides the first name row down and the second
 * up by 66 dp and back again. Any other mode runs calculate. Modes 0 and 1 pass both name inputs
 * to the fragment's InputHelper.validateInputs before acting. The dialog, animators and binding
 * they touch all live on RelationFragment.
 */
package app.home.sheet;

import com.taldenex.lovlicator.R;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;

import app.ads.util.WebViewInitCallback;
import app.ui.AnimatorAdapterListener;
import input.InputHelper;

public final class MoodButtonListener implements View.OnClickListener {
    public final RelationFragment owner;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                RelationFragment fragment = this.owner;
                // While a dialog is showing, taps do nothing, so repeated taps never stack
                // dialogs; a dismissed dialog is replaced by a new one.
                if (fragment.dialog == null || !fragment.dialog.isShowing()) {
                    InputHelper inputHelper = fragment.wordStore;
                    inputHelper.validateInputs(fragment.binding.firstNameInput, fragment.binding.secondNameInput);
                    View inflate = View.inflate(fragment.requireContext(), R.layout.diversity_layout_dialog, null);
                    fragment.dialog = new Dialog(fragment.requireContext(), R.style.Theme_Dialog);
                    fragment.dialog.setContentView(inflate);
                    CheckedTextView loveView = (CheckedTextView) inflate.findViewById(R.id.loves);
                    CheckedTextView likeView = (CheckedTextView) inflate.findViewById(R.id.likes);
                    CheckedTextView hateView = (CheckedTextView) inflate.findViewById(R.id.hates);
                    // All three start unchecked so that at most one ends up checked by the switch
                    // below.
                    loveView.setChecked(false);
                    likeView.setChecked(false);
                    hateView.setChecked(false);
                    String str = fragment.getRelation();
                    // 0 = Hates, 1 = Likes, 2 = Loves, -1 = none
                    int index = 2;
                    // getRelation must not return null, because a String switch throws
                    // NullPointerException on null. For example, "Likes" gives index 1 and checks
                    // likeView, while any other unknown string gives -1 and leaves all three
                    // unchecked.
                    switch (str) {
                        case "Hates":
                            index = 0;
                            break;
                        case "Likes":
                            index = 1;
                            break;
                        case "Loves":
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    switch (index) {
                        case 0:
                            hateView.setChecked(true);
                            break;
                        case 1:
                            likeView.setChecked(true);
                            break;
                        case 2:
                            loveView.setChecked(true);
                            break;
                        default:
                            break;
                    }
                    if (fragment.dialog.getWindow() != null) {
                        fragment.dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
                    }
                    fragment.dialog.setOnShowListener(new RevealOnShowListener(fragment, inflate, 1));
                    // The content starts invisible (4 is View.INVISIBLE) before show, so the
                    // reveal that RevealOnShowListener mode 1 runs from onShow is what makes it
                    // appear.
                    inflate.setVisibility(4);
                    fragment.dialog.show();
                    // Mode 1 picks Loves, 2 picks Likes and 0 picks Hates in MoodClickListener.
                    // Each listener gets all three views so that a tap can uncheck the other two.
                    loveView.setOnClickListener(new MoodClickListener(fragment, loveView, likeView, hateView, inflate, 1));
                    likeView.setOnClickListener(new MoodClickListener(fragment, loveView, likeView, hateView, inflate, 2));
                    hateView.setOnClickListener(new MoodClickListener(fragment, loveView, likeView, hateView, inflate, 0));
                }
                return;
            }
            case 1: {
                RelationFragment fragment = this.owner;
                fragment.wordStore.clearFocus();
                InputHelper inputHelper = fragment.wordStore;
                inputHelper.validateInputs(fragment.binding.firstNameInput, fragment.binding.secondNameInput);
                WebViewInitCallback.playSortButtonAnimation(fragment.binding.swapAnimation, false);
                fragment.binding.firstNameContainer.setFocusable(false);
                fragment.binding.secondNameContainer.setFocusable(false);
                ObjectAnimator objectAnimator = fragment.hintAnimator;
                // Earlier animators are cancelled only when both exist, so a quick second tap does
                // not leave two animators driving the same property.
                if (!(objectAnimator == null || fragment.resultAnimator == null)) {
                    objectAnimator.cancel();
                    fragment.resultAnimator.cancel();
                }
                // With a single value, ofFloat animates from the current translationY to 66 dp
                // (unit 1 is COMPLEX_UNIT_DIP). Repeat mode 2 (REVERSE) with one repeat brings the
                // row back, so the whole trip takes 2 × 150 = 300 ms.
                fragment.hintAnimator = ObjectAnimator.ofFloat(fragment.binding.firstNameContainer, "translationY", TypedValue.applyDimension(1, 66, ((Activity) fragment.wordStore.activity).getResources().getDisplayMetrics()));
                fragment.hintAnimator.setDuration(150);
                fragment.hintAnimator.setRepeatMode(2);
                fragment.hintAnimator.setRepeatCount(1);
                // Only the first row's animator carries the AnimatorAdapterListener, so any
                // follow-up runs from that animator's callbacks.
                fragment.hintAnimator.addListener(new AnimatorAdapterListener(fragment, 1));
                fragment.hintAnimator.start();
                // The second row moves the mirrored distance, -66 dp, on the same timing.
                fragment.resultAnimator = ObjectAnimator.ofFloat(fragment.binding.secondNameContainer, "translationY", TypedValue.applyDimension(1, -66, ((Activity) fragment.wordStore.activity).getResources().getDisplayMetrics()));
                fragment.resultAnimator.setDuration(150);
                fragment.resultAnimator.setRepeatMode(2);
                fragment.resultAnimator.setRepeatCount(1);
                fragment.resultAnimator.start();
                return;
            }
            default:
                this.owner.calculate();
                return;
        }
    }

    public MoodButtonListener(RelationFragment relationFragment, int i) {
        this.mode = i;
        this.owner = relationFragment;
    }
}

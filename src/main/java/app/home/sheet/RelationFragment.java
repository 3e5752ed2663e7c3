/*
 * Runs the two-names calculator page. onCreateView checks that every required view exists and
 * wraps them in a RelationBinding. It then creates the input, animation and analytics helpers,
 * loads the banner, and attaches listener objects built with this fragment. applyRelation restyles
 * the page for a relation word, and getRelation reads the word back. calculate validates the
 * inputs and opens a HomeBottomSheet with both names and the word. Only the word is saved across
 * recreation: it is written in onSaveInstanceState and replayed through applyRelation. binding and
 * the helpers exist only after onCreateView has run.
 */
package app.home.sheet;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import databinding.RelationBinding;

import tasks.DelayedAction;
import adconfig.AdConfig;
import androidx.viewbinding.ViewBindings;
import app.message.MessageUtils;
import adrequest.AdRequest;
import input.InputHelper;
import com.taldenex.lovlicator.R;
import analytics.AnalyticsTracker;
import app.ads.util.WebViewInitCallback;

/**
 * Screen where the user enters two names and picks a relation word; the result sheet opens only
 * when all three are filled in.
 */
public class RelationFragment extends Fragment {


    /**
     * analytics, wordStore and animationHelper are all created in onCreateView from the host
     * activity.
     */
    public AnalyticsTracker analytics;
    public InputHelper wordStore;
    public Dialog dialog;
    public WebViewInitCallback animationHelper;
    /**
     * The last sheet opened by calculate, kept to tell whether it is still visible.
     */
    public HomeBottomSheet resultFragment;
    public ObjectAnimator hintAnimator;
    public ObjectAnimator resultAnimator;
    /**
     * Set only once every lookup succeeds. Every method below reads views through it.
     */
    public RelationBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached, so the root carries no layout params from
        // container until the fragment manager adds it.
        View root = getLayoutInflater().inflate(R.layout.fragment_mood, null, false);
        // id always holds the view being looked up, so the exception below can name exactly which
        // required view was absent.
        int id = R.id.adView;
        // Each required child view is looked up in turn; a missing one leaves the block with its id
        missingId:
        {
            // Each cast assumes the id names a view of that type. A view of another type throws
            // ClassCastException.
            AdView adView = (AdView) ViewBindings.findChildViewById(root, id);
            if (adView == null) break missingId;
            id = R.id.calculate;
            TextView calculate = (TextView) ViewBindings.findChildViewById(root, id);
            if (calculate == null) break missingId;
            id = R.id.swapButton;
            RelativeLayout swapButton = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (swapButton == null) break missingId;
            id = R.id.swapAnimation;
            LottieAnimationView swapAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (swapAnimation == null) break missingId;
            id = R.id.nativeAdFrame;
            FrameLayout nativeAdFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (nativeAdFrame == null) break missingId;
            id = R.id.mood_scroll;
            // This view is only checked for presence; it is not passed to the binding.
            if ((ScrollView) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.mood_title;
            // Like the scroll view, the title is required to exist but is not kept.
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = R.id.firstNameContainer;
            LinearLayout firstNameContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (firstNameContainer == null) break missingId;
            id = R.id.firstAnimation;
            LottieAnimationView firstAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (firstAnimation == null) break missingId;
            id = R.id.secondNameContainer;
            LinearLayout secondNameContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (secondNameContainer == null) break missingId;
            id = R.id.secondAnimation;
            LottieAnimationView secondAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (secondAnimation == null) break missingId;
            id = R.id.firstNameInput;
            EditText firstNameInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (firstNameInput == null) break missingId;
            id = R.id.secondNameInput;
            EditText secondNameInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (secondNameInput == null) break missingId;
            id = R.id.relationText;
            TextView relationText = (TextView) ViewBindings.findChildViewById(root, id);
            if (relationText == null) break missingId;
            id = R.id.relationContainer;
            LinearLayout relationContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (relationContainer == null) break missingId;
            id = R.id.relationAnimation;
            LottieAnimationView relationAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (relationAnimation == null) break missingId;

            // Argument order must match the binding constructor's parameter order, because views
            // are read back from its fields with casts below.
            binding = new RelationBinding((RelativeLayout) root, adView, calculate, swapButton, swapAnimation,
                    nativeAdFrame, firstNameContainer, firstAnimation, secondNameContainer, secondAnimation,
                    firstNameInput, secondNameInput, relationText, relationContainer, relationAnimation);


            // requireActivity throws IllegalStateException if the fragment is not attached at this
            // point.
            wordStore = new InputHelper(requireActivity());
            // animationHelper must exist before the restore below, since applyRelation starts its
            // animations through it.
            animationHelper = new WebViewInitCallback(requireActivity());
            analytics = new AnalyticsTracker(requireActivity());

            int green = getResources().getColor(R.color.green);
            int red = getResources().getColor(R.color.red);
            int orange = getResources().getColor(R.color.orange);
            int pink = getResources().getColor(R.color.pink);
            int darkBlue = getResources().getColor(R.color.dark_blue);


            // Only on recreation is the saved relation text put back; applyRelation then restyles
            // the screen from it.
            if (savedInstanceState != null) {
                binding.relationText.setText(savedInstanceState.getString("relation"));
                // With nothing chosen before rotation, the saved text is the prompt string. It
                // matches no case, so the button stays dark and no animation starts.
                applyRelation(getRelation()); // <-- This restores the UI after rotation
            }


            // Load ads
            AdRequest request = new AdRequest(new AdConfig(22));
            // A new request is built on every view creation, so a recreated page loads its banner
            // again.
            binding.adView.loadAd(request);

            // Runs a deferred action 200 ms after the view is built, on the looper of the thread
            // creating the Handler.
            new Handler().postDelayed(new DelayedAction(this, 17), 200);

            // Listeners
            binding.relationContainer.setOnClickListener(new MoodButtonListener(this, 0));

            // One MoodButtonListener class serves all three buttons, told apart by its int: 0 for
            // the relation box, 1 for swap, 2 for calculate.
            binding.swapButton.setOnClickListener(new MoodButtonListener(this, 1));

            binding.calculate.setOnClickListener(new MoodButtonListener(this, 2));
            // EditorActionListener numbering runs the other way from the text watchers: 0 is the
            // second name field and 1 is the first.
            binding.secondNameInput.setOnEditorActionListener(new EditorActionListener(this, 0));
            binding.firstNameInput.setOnEditorActionListener(new EditorActionListener(this, 1));


            // Text watcher 0 belongs to the first name field and 1 to the second.
            binding.firstNameInput.addTextChangedListener(new FieldTextWatcher(this, 0));

            binding.secondNameInput.addTextChangedListener(new FieldTextWatcher(this, 1));

            // binding.root is the same view as root inflated above.
            return binding.root;
        }
        // Reached only through a break above, so id still holds the lookup that returned null.
        String resourceName = root.getResources().getResourceName(id);
        // The message carries the full resource name of the missing view, ending for example in
        // id/calculate.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only "Likes", "Loves" and "Hates" choose a button background and animations. Any other text
     * keeps the dark button and skips all three animations, but still sets the text and its color.
     * A switch on a null String throws NullPointerException.
     */
    public final void applyRelation(String text) {
        // The text color comes from InputHelper for any word, including words the switch ignores.
        int targetColor = InputHelper.getRelationColor(text);
        int resultAnim = 0;
        int animation1 = 0;
        int animation2 = 0;
        // The defaults stand for the unmatched case. A zero animation id means no animation is
        // started.
        int bgId = R.drawable.bg_gradient_button_dark;


        // Matching is exact and case-sensitive, so "loves" falls to the defaults. The callers here
        // pass getRelation's trimmed text.
        switch (text) {
            case "Likes":
                bgId = R.drawable.bg_gradient_button_green;
                resultAnim = R.raw.emoji_animation_cute;
                animation1 = R.raw.love_animation_green;
                animation2 = R.raw.heart_animation_lottie_green;
                break;
            case "Loves":
                bgId = R.drawable.bg_gradient_button_red;
                resultAnim = R.raw.emoji_animation_red;
                animation1 = R.raw.heart_animation_lottie_red;
                animation2 = R.raw.heart_animation_red;
                break;
            case "Hates":
                bgId = R.drawable.bg_gradient_button_orange;
                resultAnim = R.raw.emoji_animation_orange_sad;
                animation1 = R.raw.love_animation_angry;
                animation2 = R.raw.heart_animation_lottie_angry;
                break;
        }
        // All three cases set resultAnim together, so a non-zero value means one of them matched.
        if (resultAnim != 0) {
            // Each animation view gets its own file: one for the first name, one for the second
            // name, one for the relation.
            animationHelper.startLoadingAnimation(requireContext(), binding.firstAnimation, animation1);
            animationHelper.startLoadingAnimation(requireContext(), binding.secondAnimation, animation2);
            animationHelper.startLoadingAnimation(requireContext(), binding.relationAnimation, resultAnim);
        }


        // Resetting this background also clears the error background that calculate may have set
        // on the relation box.
        binding.relationContainer.setBackgroundResource(R.drawable.bg_gradient_relation);
        binding.relationText.setText(text);

        binding.relationText.setTextColor(targetColor);

        // bgId stays dark unless a case matched, so switching to an unknown word turns the button
        // back to dark.
        binding.calculate.setBackgroundResource(bgId);

    }

    /**
     * Trimmed relation text. This is the value saved on rotation, compared with the prompt string
     * and passed to the result sheet.
     */
    public final String getRelation() {
        return binding.relationText.getText().toString().trim();
    }


    /**
     * Checks name 1, then the relation, then name 2, and reports only the first failure. On
     * success the early return skips errorFeedback. Every failure falls through to errorFeedback.
     */
    public final void calculate() {
        Drawable errorIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_error, null);
        // A relation text equal to this string counts as nothing selected.
        String defaultRelation = getResources().getString(R.string.love_advisor);
        // Fields are trimmed before testing, so a name of only spaces counts as empty.
        if (binding.firstNameInput.getText().toString().trim().isEmpty()) {
            // For example, with "Ann", "Likes" and "  ", the first two checks pass and the third
            // reports Name 2 is Empty.
            MessageUtils.showError(requireActivity(), "Name 1 is Empty");
            binding.firstNameContainer.setBackgroundResource(R.drawable.bg_error);
            // The error icon goes in the right-hand slot, and the other three slots are cleared.
            binding.firstNameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
        } else if (getRelation().equals(defaultRelation)) {
            // The comparison uses trimmed text, so the prompt string with spaces around it still
            // counts as no word chosen.
            MessageUtils.showError(requireActivity(), "Select middle word");
            binding.relationContainer.setBackgroundResource(R.drawable.bg_error);
        } else if (binding.secondNameInput.getText().toString().trim().isEmpty()) {
            MessageUtils.showError(requireActivity(), "Name 2 is Empty");
            binding.secondNameContainer.setBackgroundResource(R.drawable.bg_error);
            binding.secondNameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
        } else {
            // Feedback and the analytics count happen on every valid press, even when a visible
            // sheet stops a new one from opening.
            wordStore.successFeedback();
            // The count is logged under the word as chosen, e.g. Loves.
            analytics.incrementAnalytics(getRelation());

            // Stops a second sheet from stacking on repeated taps while the first is still shown.
            if (resultFragment == null || !resultFragment.isVisible()) {
                String name1 = binding.firstNameInput.getText().toString().trim();
                String name2 = binding.secondNameInput.getText().toString().trim();
                String selectedRelation = getRelation();
                // The names are read again after trimming, so the sheet gets them without
                // surrounding spaces.
                resultFragment = HomeBottomSheet.newInstance(name1, name2, selectedRelation);
                // The sheet is shown on the activity's fragment manager rather than this
                // fragment's child manager.
                resultFragment.show(requireActivity().getSupportFragmentManager(), resultFragment.getTag());
            }
            return;
        }
        wordStore.errorFeedback();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreateView reads on recreation.
        outState.putString("relation", getRelation());
    }


}

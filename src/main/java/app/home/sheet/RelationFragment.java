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
import com.google.android.gms.internal.ads.sj;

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


    public AnalyticsTracker analytics;
    public InputHelper wordStore;
    public Dialog dialog;
    public WebViewInitCallback animationHelper;
    public HomeBottomSheet resultFragment;
    public ObjectAnimator hintAnimator;
    public ObjectAnimator resultAnimator;
    public sj binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached, so the root carries no layout params from
        // container until the fragment manager adds it.
        View root = getLayoutInflater().inflate(2131558466, null, false);
        // id always holds the view being looked up, so the exception below can name exactly which
        // required view was absent.
        int id = 2131361868;
        // Each required child view is looked up in turn; a missing one leaves the block with its id
        missingId:
        {
            AdView adView = (AdView) ViewBindings.findChildViewById(root, id);
            if (adView == null) break missingId;
            id = 2131361914;
            TextView actionButton = (TextView) ViewBindings.findChildViewById(root, id);
            if (actionButton == null) break missingId;
            id = 2131361941;
            RelativeLayout submitButton = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (submitButton == null) break missingId;
            id = 2131361942;
            LottieAnimationView headerAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (headerAnimation == null) break missingId;
            id = 2131362212;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frameLayout == null) break missingId;
            id = 2131362295;
            // This view is only checked for presence; it is not passed to the binding.
            if ((ScrollView) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = 2131362435;
            if ((TextView) ViewBindings.findChildViewById(root, id) == null) break missingId;
            id = 2131362440;
            LinearLayout firstNameContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (firstNameContainer == null) break missingId;
            id = 2131362441;
            LottieAnimationView firstAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (firstAnimation == null) break missingId;
            id = 2131362442;
            LinearLayout secondNameContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (secondNameContainer == null) break missingId;
            id = 2131362443;
            LottieAnimationView secondAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (secondAnimation == null) break missingId;
            id = 2131362448;
            EditText firstNameInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (firstNameInput == null) break missingId;
            id = 2131362449;
            EditText secondNameInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (secondNameInput == null) break missingId;
            id = 2131362454;
            TextView relationText = (TextView) ViewBindings.findChildViewById(root, id);
            if (relationText == null) break missingId;
            id = 2131362455;
            LinearLayout relationContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (relationContainer == null) break missingId;
            id = 2131362456;
            LottieAnimationView resultAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (resultAnimation == null) break missingId;

            // Argument order must match the binding constructor's parameter order, because views
            // are read back from its fields with casts below.
            binding = new sj((RelativeLayout) root, adView, actionButton, submitButton, headerAnimation,
                    frameLayout, firstNameContainer, firstAnimation, secondNameContainer, secondAnimation,
                    firstNameInput, secondNameInput, relationText, relationContainer, resultAnimation);


            // requireActivity throws IllegalStateException if the fragment is not attached at this
            // point.
            wordStore = new InputHelper(requireActivity());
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
                ((TextView) binding.m).setText(savedInstanceState.getString("relation"));
                applyRelation(getRelation()); // <-- This restores the UI after rotation
            }


            // Load ads
            AdRequest request = new AdRequest(new AdConfig(22));
            ((AdView) binding.b).a(request);

            // Runs a deferred action 200 ms after the view is built, on the looper of the thread
            // creating the Handler.
            new Handler().postDelayed(new DelayedAction(this, 17), 200);

            // Listeners
            ((LinearLayout) binding.n).setOnClickListener(new MoodButtonListener(this, 0));

            ((RelativeLayout) binding.d).setOnClickListener(new MoodButtonListener(this, 1));

            ((TextView) binding.c).setOnClickListener(new MoodButtonListener(this, 2));
            ((EditText) binding.l).setOnEditorActionListener(new EditorActionListener(this, 0));
            ((EditText) binding.k).setOnEditorActionListener(new EditorActionListener(this, 1));


            ((EditText) binding.k).addTextChangedListener(new FieldTextWatcher(this, 0));

            ((EditText) binding.l).addTextChangedListener(new FieldTextWatcher(this, 1));

            return (RelativeLayout) binding.a;
        }
        // Reached only through a break above, so id still holds the lookup that returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only "Likes", "Loves" and "Hates" choose a button background and animations. Any other text
     * keeps the dark button and skips all three animations, but still sets the text and its color.
     * A switch on a null String throws NullPointerException.
     */
    public final void applyRelation(String text) {
        int targetColor = InputHelper.getRelationColor(text);
        int resultAnim = 0;
        int animation1 = 0;
        int animation2 = 0;
        int bgId = R.drawable.bg_gradient_button_dark;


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
            animationHelper.startLoadingAnimation(requireContext(), (LottieAnimationView) binding.h, animation1);
            animationHelper.startLoadingAnimation(requireContext(), (LottieAnimationView) binding.j, animation2);
            animationHelper.startLoadingAnimation(requireContext(), (LottieAnimationView) binding.o, resultAnim);
        }


        ((LinearLayout) binding.n).setBackgroundResource(R.drawable.bg_gradient_relation);
        ((TextView) binding.m).setText(text);

        ((TextView) binding.m).setTextColor(targetColor);

        ((TextView) binding.c).setBackgroundResource(bgId);

    }

    /**
     * Trimmed relation text. This is the value saved on rotation, compared with the prompt string
     * and passed to the result sheet.
     */
    public final String getRelation() {
        return ((TextView) binding.m).getText().toString().trim();
    }


    /**
     * Checks name 1, then the relation, then name 2, and reports only the first failure. On
     * success the early return skips errorFeedback. Every failure falls through to errorFeedback.
     */
    public final void calculate() {
        Drawable errorIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_error, null);
        // A relation text equal to this string counts as nothing selected.
        String defaultRelation = getResources().getString(R.string.love_advisor);
        if (((EditText) binding.k).getText().toString().trim().isEmpty()) {
            MessageUtils.showError(requireActivity(), "Name 1 is Empty");
            ((LinearLayout) binding.g).setBackgroundResource(R.drawable.bg_error);
            ((EditText) binding.k).setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
        } else if (getRelation().equals(defaultRelation)) {
            MessageUtils.showError(requireActivity(), "Select middle word");
            ((LinearLayout) binding.n).setBackgroundResource(R.drawable.bg_error);
        } else if (((EditText) binding.l).getText().toString().trim().isEmpty()) {
            MessageUtils.showError(requireActivity(), "Name 2 is Empty");
            ((LinearLayout) binding.i).setBackgroundResource(R.drawable.bg_error);
            ((EditText) binding.l).setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
        } else {
            // Feedback and the analytics count happen on every valid press, even when a visible
            // sheet stops a new one from opening.
            wordStore.successFeedback();
            analytics.incrementAnalytics(getRelation());

            // Stops a second sheet from stacking on repeated taps while the first is still shown.
            if (resultFragment == null || !resultFragment.isVisible()) {
                String name1 = ((EditText) binding.k).getText().toString().trim();
                String name2 = ((EditText) binding.l).getText().toString().trim();
                String selectedRelation = getRelation();
                resultFragment = HomeBottomSheet.newInstance(name1, name2, selectedRelation);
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

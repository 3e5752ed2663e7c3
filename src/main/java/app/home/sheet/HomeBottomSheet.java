/*
 * Bottom sheet that shows a relationship result for two names and a relation word. newInstance
 * stores the inputs as arguments, onCreate reads them back, and onCreateView builds the screen: it
 * finds every required child view, creates ResultViewBinding, loads a banner, styles the result by
 * relation, computes the percentage and the digit rounds that a TypeWriterTask plays after 650 ms,
 * counts high results toward a review prompt, and saves a share image. The ScreenshotDetector made
 * there is started in onStart, its job is cancelled in onStop, and it reports through the
 * ScreenshotListener callbacks.
 */
package app.home.sheet;

import jobs.Cancelable;
import jobs.CancelableJob;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.iambedant.text.OutlineTextView;
import com.taldenex.lovlicator.CustomViews.TypeWriter;
import com.taldenex.lovlicator.R;

import app.ads.util.WebViewInitCallback;
import app.ui2.ShareImageHelper;
import screenshot.ScreenshotDetector;
import helpers.ActivityHelper;
import adconfig.AdConfig;
import scoring.ViewFinder;
import androidx.viewbinding.ViewBindings;
import screenshot.ScreenshotListener;
import adrequest.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import input.InputHelper;
import analytics.AnalyticsTracker;
import databinding.ResultViewBinding;
import anim.DelayedViewTask;
import runnables.TypeWriterTask;
import review.ReviewPromptTask;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class HomeBottomSheet extends BottomSheetDialogFragment implements ScreenshotListener {
    /**
     * Built in onCreateView; every later view access goes through it.
     */
    public ResultViewBinding binding;
    public InputHelper resultHelper;
    public int lovesColor, likesColor, hatesColor;
    public WebViewInitCallback animationHelper;
    /**
     * Filled from the arguments in onCreate; onCreateView trims all three without a null check, so
     * the sheet has to be created through newInstance.
     */
    public String firstName, relation, secondName;
    public Drawable icon;
    public ShareImageHelper imageLoader;
    public AnalyticsTracker analytics;
    public ScreenshotDetector screenshotDetector;

    public HomeBottomSheet() {}

    /**
     * Stores the inputs under param1 to param3, which onCreate reads back; secondName goes to
     * param2 and relation to param3, not in parameter order.
     */
    public static HomeBottomSheet newInstance(String firstName, String secondName, String relation) {
        HomeBottomSheet sheet = new HomeBottomSheet();
        Bundle args = new Bundle();
        args.putString("param1", firstName);
        args.putString("param2", secondName);
        args.putString("param3", relation);
        sheet.setArguments(args);
        return sheet;
    }

    /**
     * Gives each view a DelayedViewTask with mode 1, posted 250 ms after the previous one, so
     * three views fire at 250, 500 and 750 ms.
     */
    public static void animateViews(View[] veiwArray) {
        int duration = 250;
        for (View view : veiwArray) {
            // new Handler() binds to the calling thread's Looper, so this has to run on a thread
            // that has one, normally the main thread.
            new Handler().postDelayed(new DelayedViewTask(view, 1), duration);
            duration += 250;
        }
    }

    @Override
    public void onScreenshotTaken() {
        // Posts ScreenshotTask with mode 1 after 1.5 s, then logs an analytics event that names
        // this screen.
        new Handler().postDelayed(new ScreenshotTask(this,1), 1500);
        Bundle bundle = new Bundle();
        bundle.putString("screenshot_fragment", "HomeResultFragment");
        ((FirebaseAnalytics) analytics.analytics).logEvent("Screenshot_Taken", bundle);
        Log.d("D", "Screenshot Detected *WITH* Permission");
    }

    @Override
    public void onScreenshotDeclined() {
        Log.d("D", "Screenshot Detected *WITHOUT* Permission");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments these fields stay null, and onCreateView then fails when it trims
        // them.
        if (getArguments() != null) {
            firstName = getArguments().getString("param1");
            secondName = getArguments().getString("param2");
            relation = getArguments().getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is cast to RelativeLayout when the binding is built.
        View view = getLayoutInflater().inflate(2131558467, null, false);
        int id;
        // Any missing view ends up in the exception below, naming its resource
        missingId:
        {
            id = 2131361869;
            AdView adView = (AdView) ViewBindings.findChildViewById(view, id);
            if (adView == null) {
                break missingId;
            }
            id = 2131361922;
            ImageView shareButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (shareButton == null) {
                break missingId;
            }
            id = 2131361931;
            TextView shareLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (shareLabel == null) {
                break missingId;
            }
            id = 2131361933;
            ImageView firstShareIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (firstShareIcon == null) {
                break missingId;
            }
            id = 2131361934;
            ImageView secondShareIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (secondShareIcon == null) {
                break missingId;
            }
            id = 2131361935;
            ImageView thirdShareIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (thirdShareIcon == null) {
                break missingId;
            }
            id = 2131361936;
            ImageView fourthShareIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (fourthShareIcon == null) {
                break missingId;
            }
            id = 2131361937;
            ImageView fifthShareIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (fifthShareIcon == null) {
                break missingId;
            }
            id = 2131361948;
            // This lookup and the others not kept in a variable still have to succeed, but their
            // views are not handed to the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362104;
            ImageView shareImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (shareImage == null) {
                break missingId;
            }
            id = 2131362117;
            KonfettiView konfettiView = (KonfettiView) ViewBindings.findChildViewById(view, id);
            if (konfettiView == null) {
                break missingId;
            }
            id = 2131362137;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362138;
            RelativeLayout resultLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (resultLayout == null) {
                break missingId;
            }
            id = 2131362141;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131362286;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
            if (animationView == null) {
                break missingId;
            }
            id = 2131362287;
            if ((NestedScrollView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362288;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362306;
            LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (optionsLayout == null) {
                break missingId;
            }
            id = 2131362411;
            View includedView = ViewBindings.findChildViewById(view, id);
            if (includedView == null) {
                break missingId;
            }
            // The included layout gets its own binding object before the next lookup runs.
            ScreenshotDetector includedBinding = ScreenshotDetector.bind(includedView);
            id = 2131362476;
            TypeWriter typeWriter = (TypeWriter) ViewBindings.findChildViewById(view, id);
            if (typeWriter == null) {
                break missingId;
            }
            id = 2131362438;
            TextView namesText = (TextView) ViewBindings.findChildViewById(view, id);
            if (namesText == null) {
                break missingId;
            }
            id = 2131362439;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131362459;
            OutlineTextView percentText = (OutlineTextView) ViewBindings.findChildViewById(view, id);
            if (percentText == null) {
                break missingId;
            }
            id = 2131362463;
            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }
            // Argument order has to match ResultViewBinding's constructor; only the views kept
            // above are passed.
            binding = new ResultViewBinding((RelativeLayout) view, adView, shareButton, shareLabel,
                    firstShareIcon, secondShareIcon, thirdShareIcon, fourthShareIcon, fifthShareIcon,
                    shareImage, konfettiView, resultLayout, contentLayout, animationView, optionsLayout,
                    includedBinding, typeWriter, namesText, percentText, footerText);

            // The banner is requested as soon as the binding exists, although the ad view is set
            // to GONE further down.
            AdRequest adRequest = new AdRequest(new AdConfig(22));
            binding.adView.loadAd(adRequest);

            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // all of these helpers need onCreateView to run while attached.
            resultHelper = new InputHelper(requireActivity());
            animationHelper = new WebViewInitCallback(requireActivity());
            imageLoader = new ShareImageHelper(requireActivity());
            analytics = new AnalyticsTracker(requireActivity());
            // The detector calls back into onScreenshotTaken or onScreenshotDeclined; it only
            // begins once onStart calls start.
            screenshotDetector = new ScreenshotDetector(requireActivity(), this);

            lovesColor = getResources().getColor(R.color.Loves);
            likesColor = getResources().getColor(R.color.Likes);
            hatesColor = getResources().getColor(R.color.Hates);
            int friendsColor = getResources().getColor(R.color.Friends);
            int black = getResources().getColor(R.color.black);
            icon = ContextCompat.getDrawable(requireContext().getApplicationContext(), R.drawable.ic_leaves_legacy);

            // Seven views each get a distinct ShareClickListener mode from 0 to 6, assigned in the
            // order below rather than by icon position.
            binding.shareButton.setOnClickListener(new ShareClickListener(this, 0));
            binding.fifthShareIcon.setOnClickListener(new ShareClickListener(this, 1));
            binding.secondShareIcon.setOnClickListener(new ShareClickListener(this, 2));
            binding.fourthShareIcon.setOnClickListener(new ShareClickListener(this, 3));
            binding.firstShareIcon.setOnClickListener(new ShareClickListener(this, 4));
            binding.thirdShareIcon.setOnClickListener(new ShareClickListener(this, 5));
            binding.shareLabel.setOnClickListener(new ShareClickListener(this, 6));

            String relationStr = relation.trim();
            int drawable1Int = 0;
            int pinColor = 0;
            Integer yPos = 0;
            // Matching is case-sensitive after trimming; any other relation, such as "loves",
            // leaves the animation, color and offset all at 0.
            switch (relationStr) {
                case "Loves":
                    yPos = -4;
                    pinColor = lovesColor;
                    drawable1Int = R.raw.loves;
                    break;

                case "Likes":
                    yPos = 28;
                    pinColor = likesColor;
                    drawable1Int = R.raw.likes;
                    break;

                case "Hates":
                    yPos = 14;
                    pinColor = hatesColor;
                    drawable1Int = R.raw.hates;
                    break;
            }

            binding.animationView.setAnimation(drawable1Int);
            binding.percentText.setStrokeColor(pinColor);
            // Converts yPos from dp to pixels using the display density, e.g. Likes at 28 dp on a
            // density of 2.0 gives 56 px.
            binding.percentText.setTranslationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, yPos, ((Activity) resultHelper.activity).getResources().getDisplayMetrics()));
            binding.accentBackground.setBackgroundTintList(ColorStateList.valueOf(pinColor));


            resultHelper.hideKeyboard(null,null);
            // Computed from the trimmed inputs and used both as the label text and as the
            // animation frame.
            int result_int = ViewFinder.calculatePercentage(firstName.trim(), relation.trim(), secondName.trim());


            String sres = result_int + "%";
            binding.percentText.setText(sres);
            // The frame index equals the percentage, e.g. a result of 73 shows frame 73.
            binding.animationView.setFrame(result_int);

            String tres = (firstName.trim() + " " + relation.trim() + " " + secondName.trim());
            binding.namesText.setText(tres);


            String Love5 = firstName.trim();
            String rShip = relation.trim();
            String rShip2 = secondName.trim();

            String[] s = new String[15];
            int i1 = 0;

            // Count every distinct character, then keep adding the outermost counts pairwise
            // (splitting sums of 10 or more into digits) until two digits remain; each round is kept in s.
            StringBuilder sb1 = new StringBuilder();
            // Lowercased, with whitespace and anything that is not a letter or digit removed, e.g.
            // "Anna", "Loves", "Bob" become "annalovesbob".
            String f = (Love5 + rShip + rShip2).toLowerCase().replaceAll("\\s", "").replaceAll("[^a-zA-Z0-9]", "").toLowerCase().replaceAll("\\s", "");
            // One slot per character is enough for this first pass: each count uses at least one
            // character, and a count split into two digits uses at least ten.
            int[] l = new int[f.length()];

            int k = -1;
            for (int i = 0; i < f.length(); i++) {
                char q = f.charAt(i);
                // Counted characters have been overwritten with '_' below, so each distinct
                // character is counted once, at its first position.
                if (q == '_') {
                    continue;
                }
                // The previous count is split into two digits before the next one is written, e.g.
                // 12 becomes 1 and 2.
                if (k != -1) {
                    int w = l[k];
                    if (w >= 10) {
                        l[k] = w / 10;
                        l[++k] = w % 10;
                    }
                }
                l[++k] = 1;
                for (int j = i + 1; j < f.length(); j++) {
                    if (q == f.charAt(j)) l[k]++;
                }

                // q is used as a regex; it matches literally because f holds only letters and
                // digits at this point.
                f = f.replaceAll(q + "", "_");
                sb1.append(l[k]).append(" ");
            }
            // The first round lists the counts in order of first appearance, e.g. "aab" gives "2 1
            // ".
            s[i1] = sb1.toString();
            sb1 = new StringBuilder();
            int i2 = 0;
            i1++;

            // Each pass adds the last count to the one at i2 and moves both ends inward, e.g. 1 2
            // 1 3 becomes 4 3; a sum of 10 or more shifts the tail right and is written as two
            // digits, so 5 7 6 becomes 1 1 7 and then 8 1.
            while (k > 1) {
                l[i2] += l[k];

                if (l[i2] >= 10) {
                    for (int j = k; j > i2 + 1; j--) {
                        l[j] = l[j - 1];
                    }
                    int t = l[i2];
                    l[i2] = t / 10;
                    l[i2 + 1] = t % 10;
                    k++;
                    i2++;
                }
                i2++;
                k--;

                // When the ends meet, a round is finished; it is stored only if more than two
                // digits remain, so the final pair is not written into s.
                if (i2 >= k) {
                    if (k > 1) {
                        for (int j = 0; j <= k; j++) {
                            sb1.append(l[j]).append(" ");
                        }s[i1] = sb1.toString();
                        sb1 = new StringBuilder();
                        i1++;
                    }
                    i2 = 0;
                }
            }
            // Removes the trailing space of the last stored round; s[0] is always set by the first
            // pass, so i1 is at least 1 here.
            s[i1 - 1] = s[i1 - 1].trim();

            // The array ends with the stored rounds followed by the percentage text, e.g. "73%";
            // any later slots stay null.
            s[i1] = ViewFinder.calculatePercentage(Love5, rShip, rShip2) + "%";

            for (int i = 0; i < s.length; i++) {if (s[i] == null) break;}

            // The current color and typefaces are captured before the restyling below overwrites
            // percentText; they go to AnimationParams together with the result and the relation
            // color.
            int textcolor = binding.namesText.getCurrentTextColor();
            int bgcolor = InputHelper.getRelationColor(relation.trim());

            Typeface namesTypeface = binding.namesText.getTypeface();
            Typeface percentTypeface = binding.percentText.getTypeface();

            // Only namesText stays visible; the animation is INVISIBLE so it keeps its space, and
            // the other views are GONE.
            binding.footerText.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.optionsLayout.setVisibility(View.GONE);
            binding.adView.setVisibility(View.GONE);
            binding.namesText.setVisibility(View.VISIBLE);
            binding.animationView.setVisibility(View.INVISIBLE);
            binding.typeWriter.setVisibility(View.GONE);
            binding.percentText.setVisibility(View.GONE);

            binding.namesText.setTypeface(namesTypeface, Typeface.NORMAL);
            binding.namesText.setTextColor(textcolor);
            binding.namesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

            // percentText takes the names typeface, color and 24 sp size with no stroke; its own
            // typeface is still held in percentTypeface.
            binding.percentText.setTypeface(namesTypeface, Typeface.NORMAL);
            binding.percentText.setTextColor(textcolor);
            binding.percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.percentText.setStrokeWidth(0.0f);


            binding.typeWriter.setInitialDelay(200);
            binding.typeWriter.setLineDelay(200);
            binding.typeWriter.setTextListener(new AnimationParams(this, result_int, namesTypeface, textcolor, bgcolor, percentTypeface));

            // TypeWriterTask with mode 8 receives the rounds array 650 ms after the view is built.
            new Handler().postDelayed(new TypeWriterTask(this, 8, s), 650);

            // High results are counted; once a stored target is reached a prompt is scheduled
            boolean over90 = relationStr.equals("Loves") && result_int >= 90;
            // A Loves result of 90 or more counts toward both targets; 85 or more with Loves or
            // Likes counts only toward the 85 target; Hates never counts.
            boolean over85 = (relationStr.equals("Loves") || relationStr.equals("Likes")) && result_int >= 85;

            SharedPreferences myPrefs = requireActivity().getSharedPreferences("appUserData", Context.MODE_PRIVATE);
            SharedPreferences.Editor myEditor = myPrefs.edit();

            // The targets fall back to 6 and 3 when these keys are absent; this class only reads
            // them.
            int targetCount85 = myPrefs.getInt("targetCount85", 6);
            int targetCount90 = myPrefs.getInt("targetCount90", 3);

            int count90 = myPrefs.getInt("count90", 0);
            int count85 = myPrefs.getInt("count85", 0);

            // With the default targets, the third Loves result of 90 or more posts
            // ReviewPromptTask mode 1 after 3.5 s; the sixth counted result of 85 or more posts
            // mode 2. Either prompt clears both counters.
            if (over90) {
                count90++;
                count85++;
                Log.d("D",("count 90 : " + count90));
                if (count90 >= targetCount90) {
                    Handler newHandler = new Handler();
                    newHandler.postDelayed(new ReviewPromptTask(requireActivity(),1), 3500L);
                    count90 = 0;
                    count85 = 0;
                }
            } else if (over85) {
                count85++;
                Log.d("D",("count 85 : " + count85));
                if (count85 >= targetCount85) {
                    Handler newHandler = new Handler();
                    newHandler.postDelayed(new ReviewPromptTask(requireActivity(),2), 3500L);
                    count85 = 0;
                    count90 = 0;
                }
            }

            // Both counters are saved every time the sheet is built, whether or not they were
            // reset; apply writes them asynchronously.
            myEditor.putInt("count90", count90);
            myEditor.putInt("count85", count85);
            myEditor.apply();

//        Image Loader
            imageLoader.setData(firstName.trim(), secondName.trim(), relation.trim());

            // The share image is built and saved only when both trimmed names are non-empty;
            // otherwise a toast is shown and shareImage is left unchanged.
            if (!firstName.trim().isEmpty() && !secondName.trim().isEmpty()) {
                Uri uri = imageLoader.saveBitmap(imageLoader.createShareBitmap());

                // Clearing first makes the ImageView reload even when saveBitmap returns the same
                // URI as before.
                binding.shareImage.setImageURI(null);
                binding.shareImage.setImageURI(uri);
            } else {
                Toast.makeText(getContext(), "Empty Fields", Toast.LENGTH_SHORT).show();
            }

            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Only activityHeight feeds the peek height; screenHeight is just logged.
            int screenHeight = displayMetrics.heightPixels;
            int activityHeight = requireActivity().getWindow().getDecorView().getHeight();
            Log.d("d", "Screen Height: " + screenHeight);
            Log.d("d", "Activity Height: " + activityHeight);

            // PeekHeightListener receives 82% of the decor view height, e.g. 2000 px gives 1640
            // px, and runs when the dialog is shown.
            DialogInterface.OnShowListener sheetListener = new PeekHeightListener((int) (activityHeight * 0.82), 1);
            // The dialog must be created by the base class by this point, or this throws
            // NullPointerException.
            Objects.requireNonNull(getDialog()).setOnShowListener(sheetListener);

            return binding.root;
        }
        // id still holds the lookup that failed, so the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d("D", "Home Bottom sheet dismissed!");
        // restoreWindow runs before the base class processes the dismissal.
        ActivityHelper.restoreWindow(requireActivity());
        super.onDismiss(dialog);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so screenshot detection runs only while the sheet is started.
        screenshotDetector.start();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Skipped when the detector holds no job.
        Cancelable job = (CancelableJob) screenshotDetector.job;
        if (job != null) {
            job.cancel(null);
        }
    }
}

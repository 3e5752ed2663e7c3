/*
 * Shows a bottom sheet listing computed results for one name and one relation word. onCreateView
 * binds the views and colours the header by the relation word. It then turns each LabelPair into a
 * ShareContent row, sorts the rows and hands them to ResultAdapter. ResultClickListener reads
 * items, adapter, binding, shareHelper and the text fields from this object to close, reorder and
 * share. Screenshot detection reports back through the two ScreenshotListener callbacks while the
 * sheet is started.
 */
package app.home.sheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import adapters.ResultAdapter;
import screenshot.ScreenshotDetector;
import analytics.AnalyticsTracker;
import app.ads.util.WebViewInitCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import comparators.ItemComparator;
import databinding.ResultBinding;
import helpers.ActivityHelper;
import input.InputHelper;
import listeners.ItemClickListener;
import recycler.ScrollListener;
import app.ui2.LabelPair;
import app.ui2.ShareContent;
import app.ui2.ShareImageHelper;
import screenshot.ScreenshotListener;
import jobs.Cancelable;
import jobs.CancelableJob;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ResultFragment extends BottomSheetDialogFragment implements ScreenshotListener {
    /**
     * Built over items in onCreateView; ResultClickListener notifies it after reversing items.
     */
    public ResultAdapter adapter;
    public AnalyticsTracker analytics;
    public ScreenshotDetector screenshotDetector;
    public WebViewInitCallback animationHelper;
    public ResultBinding binding;
    public Dialog dialog;
    /**
     * Holds the ShareContent rows built in onCreateView and stays empty when dataModels is null.
     */
    public ArrayList items;
    public LinearLayoutManager layoutManager;
    public String name;
    /**
     * Defaults to empty, so an unset value leaves a trailing space in the header, as in "X Loves
     * ".
     */
    public String otherWord = "";
    public String word;
    /**
     * Copied onto every row and stays null unless the caller sets it.
     */
    public Uri imageUri = null;
    public ShareImageHelper shareHelper;
    /**
     * When true, the header and every row put otherWord or the label first and the name last.
     */
    public boolean swapOrder;
    /**
     * Read by position alongside dataModels, so it needs at least as many entries as dataModels
     * has.
     */
    public List percentages;
    public List dataModels;
    /**
     * Static, so it lasts for the process rather than for one sheet; ShownFlagRunnable sets it 2 s
     * after a sheet's view is built.
     */
    public static boolean hasShownTip;

    @Override
    public final void onScreenshotTaken() {
        // The no-argument Handler binds to the calling thread's Looper, so this callback must
        // arrive on a thread that has one; HintRunnable mode 0 runs 1.5 s later.
        new Handler().postDelayed(new HintRunnable(this, 0), 1500);
        AnalyticsTracker analyticsTracker = this.analytics;
        Bundle bundle = new Bundle();
        bundle.putString("screenshot_fragment", "CelebResultFragment");
        ((FirebaseAnalytics) analyticsTracker.analytics).logEvent("Screenshot_Taken", bundle);
        Log.d("D", "Screenshot Detected *WITH* Permission");
    }

    @Override
    public final void onScreenshotDeclined() {
        Log.d("D", "Screenshot Detected *WITHOUT* Permission");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only name and word come from arguments. onCreateView trims both, so both must be
        // present. otherWord, swapOrder, dataModels, percentages and imageUri are assigned on the
        // instance before the view is created; a sheet recreated without them has no list name
        // and no rows.
        if (getArguments() != null) {
            this.name = getArguments().getString("p1name");
            this.word = getArguments().getString("rWord");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String str;
        // i always holds the id being checked, so when a required view is missing, the exception
        // after the nested checks names exactly that view.
        View inflate = getLayoutInflater().inflate(2131558465, null, false);
        int i = 2131361805;
        // Some ids are only checked for presence and are not kept in the binding.
        if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131361805) != null) {
            i = 2131361913;
            ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(inflate, 2131361913);
            if (closeBtn != null) {
                i = 2131361916;
                ExtendedFloatingActionButton fabShare = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(inflate, 2131361916);
                if (fabShare != null) {
                    i = 2131361939;
                    LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131361939);
                    if (loadingAnimation != null) {
                        i = 2131361940;
                        LinearLayout sortBtn = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131361940);
                        if (sortBtn != null) {
                            i = 2131362131;
                            RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362131);
                            if (resultList != null) {
                                i = 2131362135;
                                if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362135) != null) {
                                    i = 2131362142;
                                    RelativeLayout resultContainer = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362142);
                                    if (resultContainer != null) {
                                        i = 2131362411;
                                        View screenshotHint = ViewBindings.findChildViewById(inflate, 2131362411);
                                        if (screenshotHint != null) {
                                            // The hint include is bound through
                                            // ScreenshotDetector's static bind, separately from
                                            // the screenshotDetector instance created below.
                                            ScreenshotDetector hintBinding = ScreenshotDetector.bind(screenshotHint);
                                            i = 2131362432;
                                            if ((TextView) ViewBindings.findChildViewById(inflate, 2131362432) != null) {
                                                i = 2131362466;
                                                if ((TextView) ViewBindings.findChildViewById(inflate, 2131362466) != null) {
                                                    i = 2131362468;
                                                    TextView resultText = (TextView) ViewBindings.findChildViewById(inflate, 2131362468);
                                                    if (resultText != null) {
                                                        this.binding = new ResultBinding((RelativeLayout) inflate, closeBtn, fabShare, loadingAnimation, sortBtn, resultList, resultContainer, hintBinding, resultText);
                                                        // All four helpers take the hosting activity, so the
                                                        // fragment must be attached here, or requireActivity
                                                        // throws IllegalStateException.
                                                        this.animationHelper = new WebViewInitCallback(requireActivity());
                                                        this.shareHelper = new ShareImageHelper(requireActivity());
                                                        this.analytics = new AnalyticsTracker(requireActivity());
                                                        this.screenshotDetector = new ScreenshotDetector(requireActivity(), this);
                                                        ((ImageView) this.binding.closeBtn).setOnClickListener(new ResultClickListener(this, 0));
                                                        ((LinearLayout) this.binding.sortBtn).setOnClickListener(new ResultClickListener(this, 1));
                                                        ((ExtendedFloatingActionButton) this.binding.fabShare).setOnClickListener(new ResultClickListener(this, 2));
                                                        RelativeLayout resultViewContainer = (RelativeLayout) this.binding.resultViewContainer;
                                                        // The container tint and the header text colour use
                                                        // the same colour from the trimmed relation word.
                                                        resultViewContainer.setBackgroundTintList(ColorStateList.valueOf(InputHelper.getRelationColor(this.word.trim())));
                                                        ((TextView) this.binding.resultText).setTextColor(InputHelper.getRelationColor(this.word.trim()));
                                                        // For example, name " X ", word "Loves" and
                                                        // otherWord "Y" give "X Loves Y", or "Y Loves X"
                                                        // with swapOrder; otherWord is used untrimmed.
                                                        String str3 = this.name.trim() + " " + this.word.trim() + " " + this.otherWord;
                                                        if (this.swapOrder) {
                                                            str3 = this.otherWord + " " + this.word.trim() + " " + this.name.trim();
                                                        }
                                                        ((TextView) this.binding.resultText).setText(str3);
                                                        String trim = this.name.trim();
                                                        String trim2 = this.word.trim();
                                                        List list = this.dataModels;
                                                        List list2 = this.percentages;
                                                        // items is only filled when dataModels is non-null.
                                                        this.items = new ArrayList();
                                                        if (list == null) {
                                                            Log.d("D", "ItemDataModels List in null");
                                                        } else {
                                                            // i3 is the row's index into percentages, counted
                                                            // separately because the loop walks dataModels by
                                                            // element.
                                                            int i3 = 0;
                                                            for (Object obj : list) {
                                                                int i4 = i3 + 1;
                                                                LabelPair labelPair = (LabelPair) obj;
                                                                // Each row holds three lines; with swapOrder the
                                                                // label comes first and the name last, mirroring the
                                                                // header.
                                                                if (this.swapOrder) {
                                                                    StringBuilder sb = new StringBuilder();
                                                                    sb.append(labelPair.label);
                                                                    sb.append("\n");
                                                                    sb.append(trim2);
                                                                    sb.append("\n");
                                                                    sb.append(trim);
                                                                    str = sb.toString();
                                                                } else {
                                                                    StringBuilder sb2 = new StringBuilder();
                                                                    sb2.append(trim);
                                                                    sb2.append("\n");
                                                                    sb2.append(trim2);
                                                                    sb2.append("\n");
                                                                    sb2.append(labelPair.label);
                                                                    str = sb2.toString();
                                                                }
                                                                SpannableString spannableString = new SpannableString(str);
                                                                // The italic span covers the first occurrence of the
                                                                // word in the text. With name "X" and word "Loves"
                                                                // the text starts "X\nLoves\n", indexOf gives 2 and
                                                                // the span covers 2 to 7. Style 2 is Typeface.ITALIC
                                                                // and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                                                                int indexOf = str.indexOf(trim2);
                                                                spannableString.setSpan(new StyleSpan(2), indexOf, trim2.length() + indexOf, 33);
                                                                ShareContent shareContent = new ShareContent();
                                                                shareContent.imageUri = this.imageUri;
                                                                shareContent.value = labelPair.value;
                                                                shareContent.styledText = spannableString;
                                                                // A shorter percentages list throws
                                                                // IndexOutOfBoundsException here and a null one
                                                                // throws NullPointerException. Each value gets a %
                                                                // suffix, so 87 becomes "87%".
                                                                shareContent.percentage = list2.get(i3) + "%";
                                                                shareContent.label = labelPair.label;
                                                                this.items.add(shareContent);
                                                                i3 = i4;
                                                            }
                                                            // Rows are sorted once with ItemComparator mode 1
                                                            // before the adapter sees them; the sort button then
                                                            // reverses this order in place.
                                                            Collections.sort(this.items, new ItemComparator(1));
                                                        }
                                                        getContext();
                                                        this.layoutManager = new LinearLayoutManager(getContext());
                                                        // Orientation 1 is RecyclerView.VERTICAL.
                                                        this.layoutManager.setOrientation(1);
                                                        ((RecyclerView) this.binding.resultList).setLayoutManager(this.layoutManager);
                                                        ArrayList arrayList = this.items;
                                                        FragmentActivity requireActivity = requireActivity();
                                                        ItemClickListener itemClickListener = new ItemClickListener(this, 8);
                                                        this.adapter = new ResultAdapter(arrayList, requireActivity, itemClickListener);
                                                        ((RecyclerView) this.binding.resultList).setAdapter(this.adapter);
                                                        this.adapter.notifyItemRangeInserted(0, this.items.size());
                                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                                        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                                        int i5 = displayMetrics.heightPixels;
                                                        int height = requireActivity().getWindow().getDecorView().getHeight();
                                                        Log.d("d", "Screen Height: " + i5);
                                                        Log.d("d", "Activity Height: " + height);
                                                        // The peek height comes from the decor view height,
                                                        // not from the display height logged above: a decor
                                                        // height of 2000 px gives (int)(2000 × 0.82) = 1640
                                                        // px. getDialog must be non-null, and this listener
                                                        // replaces any show listener the dialog already had.
                                                        Objects.requireNonNull(getDialog()).setOnShowListener(new PeekHeightListener((int) (height * 0.82d), 0));
                                                        // The posted runnable is not removed on dismiss, so
                                                        // the flag is set after 2 s even if the sheet has
                                                        // already closed.
                                                        new Handler().postDelayed(new ShownFlagRunnable(), 2000);
                                                        ((RecyclerView) this.binding.resultList).addOnScrollListener(new ScrollListener(this, 1));
                                                        return (RelativeLayout) this.binding.backgroundContainer;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id in i into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Log.d("D", "Home Bottom sheet dismissed!");
        // Runs before the base dismissal and uses requireActivity, so the fragment must still be
        // attached when the sheet is dismissed.
        ActivityHelper.refreshHome(requireActivity());
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Screenshot detection starts when the sheet becomes visible and is cancelled in onStop.
        // job is null when nothing was started.
        this.screenshotDetector.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        Cancelable job = (CancelableJob) this.screenshotDetector.job;
        if (job != null) {
            job.cancel(null);
        }
    }
}

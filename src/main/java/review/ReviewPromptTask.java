/*
 * When run, shows a rating dialog unless the stored appRated flag is set or the activity is
 * finishing. mode only picks the title: the loves title for 1 and the likes title for any other
 * value.
 */
package review;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taldenex.lovlicator.R;

import analytics.AnalyticsTracker;
import app.ads.util.WebViewInitCallback;
import app.ui.DialogShowListener;
import app.ui2.RatingClickListener;

/**
 * Asks for a rating after high results (mode 1 after Loves results of 90 or more, mode 2 after
 * results of 85 or more); nothing is asked once the app has been rated.
 */
public final class ReviewPromptTask implements Runnable {
    public final FragmentActivity activity;
    public final int mode;

    public ReviewPromptTask(FragmentActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        SharedPreferences prefs = activity.getSharedPreferences("appUserData", Context.MODE_PRIVATE);
        // A missing flag reads as false, so an app that was never rated is asked; a finishing
        // activity gets no new dialog.
        if (prefs.getBoolean("appRated", false) || activity.isFinishing()) {
            return;
        }
        AnalyticsTracker tracker = new AnalyticsTracker(activity);
        WebViewInitCallback helper = new WebViewInitCallback(activity);
        View content = View.inflate(activity, R.layout.dialog_rate, null);
        ((TextView) content.findViewById(R.id.rateTitle))
                .setText(mode == 1 ? R.string.rate_title_loves : R.string.rate_title_likes);
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(content);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
        // Only the rate-now button receives the preference editor, so it is the one path given the
        // means to record the rating. Rate-later and close differ only by their last argument, 1
        // and 0.
        content.findViewById(R.id.rateNow).setOnClickListener(new RatingClickListener(tracker, activity, dialog, prefs.edit()));
        content.findViewById(R.id.rateLater).setOnClickListener(new RatingClickListener(tracker, helper, content, dialog, 1));
        content.findViewById(R.id.rateClose).setOnClickListener(new RatingClickListener(tracker, helper, content, dialog, 0));
        dialog.setOnShowListener(new DialogShowListener(helper, content, 1));
        // Kept invisible until the show listener, which receives this same view, runs.
        content.setVisibility(View.INVISIBLE);
        dialog.show();
    }
}

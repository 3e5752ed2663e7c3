/*
 * Handles a rating dialog button whose action depends on a mode fixed at construction. The
 * four-argument constructor sets mode 2: a click reports true to the tracker, calls
 * RatingHelper.rateApp with the activity and dialog, and stores appRated through the given
 * preferences editor. The five-argument constructor takes mode 0 or 1: a click reports false and
 * asks the host to run a circular reveal on the target view with argument 3 or 1.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import helpers.RatingHelper;
import app.ads.util.WebViewInitCallback;

public final class RatingClickListener implements View.OnClickListener
{
    public final void onClick(final View view) {
        // host and target are untyped, so each branch casts them; any mode other than 0 or 1 must
        // come with an activity and an editor, or the casts fail.
        switch (this.mode) {
            default: {
                this.callback.report(Boolean.TRUE);
                RatingHelper.rateApp((Activity)this.host, this.dialog);
                final SharedPreferences.Editor editor = (SharedPreferences.Editor)this.target;
                editor.putBoolean("appRated", true);
                editor.apply();
                return;
            }
            case 0: {
                this.callback.report(Boolean.FALSE);
                ((WebViewInitCallback)this.host).animateCircularReveal((View)this.target, 3, false, this.dialog);
                return;
            }
            case 1: {
                this.callback.report(Boolean.FALSE);
                ((WebViewInitCallback)this.host).animateCircularReveal((View)this.target, 1, false, this.dialog);
                return;
            }
        }
    }
    
    public RatingClickListener(final AnalyticsTracker callback, final FragmentActivity host, final Dialog dialog, final SharedPreferences.Editor target) {
        this.mode = 2;
        this.callback = callback;
        this.host = host;
        this.dialog = dialog;
        this.target = target;
    }
    
    public RatingClickListener(final AnalyticsTracker callback, final WebViewInitCallback host, final View target, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.callback = callback;
        this.host = host;
        this.target = target;
        this.dialog = dialog;
    }

    public final int mode;
    public final AnalyticsTracker callback;
    public final Object host;
    public final Object target;
    public final Dialog dialog;
}

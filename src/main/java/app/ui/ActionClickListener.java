/*
 * Handles clicks in one of two modes set by the constructor that is used. Kind 0 closes a dialog
 * through the helper's circular reveal. Kind 1 fills ShareHelper's three texts from the
 * ResultFragment and the given string, shares the result, and then closes the fragment's dialog
 * the same way. first and third hold different types per kind and are cast back in onClick.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.ads.util.WebViewInitCallback;

import app.home.sheet.ResultFragment;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * first is a WebViewInitCallback or a ResultFragment. third is a Dialog or a String.
     */
    public final Object first, third;
    public final View view;
    public final int kind;

    public ActionClickListener(WebViewInitCallback first, View view, Dialog third) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.view = view;
    }

    public ActionClickListener(ResultFragment resultFragment, String word, View view) {
        this.kind = 1;
        this.first = resultFragment;
        this.third = word;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final View view = this.view;
        final Object third = this.third;
        final Object first = this.first;
        switch (kind) {
            case 0:

                WebViewInitCallback helper = (WebViewInitCallback) first;
                helper.animateCircularReveal(view, 1, false, (Dialog) third);
                return;
            default:

                ResultFragment fragment = (ResultFragment) first;
                fragment.analytics.logEvent("MainShareImage", "OtherApps");

                // Without swapOrder, primary is the trimmed name, secondary is the passed string
                // and tertiary is the trimmed fragment word. With swapOrder, the first two trade
                // places: a name of " Ann " and a string of "Bob" give primary "Bob" and secondary
                // "Ann".
                fragment.shareHelper.textPrimary = fragment.name.trim();
                fragment.shareHelper.textSecondary = ((String) third);
                fragment.shareHelper.textTertiary = fragment.word.trim();

                if (fragment.swapOrder) {
                    fragment.shareHelper.textPrimary = fragment.shareHelper.textSecondary;
                    fragment.shareHelper.textSecondary = fragment.name.trim();;
                }

                // Sharing starts before the close animation begins.
                fragment.shareHelper.shareResult();
                fragment.animationHelper.animateCircularReveal(view, 1, false, fragment.dialog);
        }
    }
}

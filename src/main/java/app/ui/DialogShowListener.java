/*
 * When the dialog appears, runs the presenter's circular reveal on the view. Kind 0 passes mode 0,
 * and any other kind passes mode 1, always with true and no dialog. The callers that are shown
 * hide the view before show(), so the reveal uncovers it.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import app.ads.util.WebViewInitCallback;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final View view;
    public final int kind;
    public final WebViewInitCallback presenter;

    public DialogShowListener(WebViewInitCallback helper, View inflate, int i) {

        this.kind = i;
        this.presenter = helper;
        this.view = inflate;
    }

    @Override
    public void onShow(DialogInterface dialog) {

        switch (kind) {
            case 0:
                presenter.animateCircularReveal(view, 0, true, null);
                return;
            // Kind 1 and the default branch behave the same.
            case 1:
                presenter.animateCircularReveal(view, 1, true, null);
                return;
            default:
                presenter.animateCircularReveal(view, 1, true, null);
        }
    }
}

/*
 * Runnable for delayed posting. When run, it passes its view to WebViewInitCallback.fadeIn.
 */
package anim;

import android.view.View;

import app.ads.util.WebViewInitCallback;

/** Fades one view in, revealing it or drawing the eye to it. */
public final class DelayedViewTask implements Runnable {
    public final View view;
    public final int kind;

    public DelayedViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebViewInitCallback.fadeIn(view);
    }
}

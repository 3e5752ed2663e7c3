/*
 * Shows a timed hint on the result sheet. Mode 0 fades in the hint row with a share tip, hides its
 * icon, and pulses the share button. It then schedules mode 1 six seconds later. Any other mode
 * fades the row out.
 */
package app.home.sheet;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ads.util.WebViewInitCallback;

public final class HintRunnable implements Runnable {
    public final ResultFragment owner;

    public HintRunnable(ResultFragment resultFragment, int i) {
        this.owner =  resultFragment;
        this.mode = i;
    }
    public final int mode;

    @Override
    public final void run() {
        ResultFragment resultFragment = this.owner;
        switch (mode) {
            case 0:
                WebViewInitCallback.fadeIn(resultFragment.binding.hint.sectionLayout);
                resultFragment.binding.hint.sectionText.setText("No need to Screenshot, you can share directly from app!");
                resultFragment.binding.hint.sectionIcon.setVisibility(View.GONE);
                // The Handler binds to the looper of the thread running this, so the fade-out is
                // posted back to that same thread.
                new Handler().postDelayed(new HintRunnable(resultFragment, 1), 6000);
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) resultFragment.binding.fabShare;
                if (extendedFloatingActionButton.isAttachedToWindow()) {
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(extendedFloatingActionButton, "scaleX", 1.2f);
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(extendedFloatingActionButton, "scaleY", 1.2f);
                    ofFloat.setDuration(250L);
                    ofFloat2.setDuration(250L);
                    // Mode 2 is reverse. Seven repeats make eight 250 ms passes (2 s), and the
                    // last pass runs backwards, so the button ends at the scale it started from.
                    ofFloat.setRepeatMode(2);
                    ofFloat2.setRepeatMode(2);
                    ofFloat.setRepeatCount(7);
                    ofFloat2.setRepeatCount(7);
                    ofFloat2.start();
                    ofFloat.start();
                    return;
                }
                return;
            // Every mode other than 0 lands here, including the self-posted mode 1.
            default:
                WebViewInitCallback.fadeOut(resultFragment.binding.hint.sectionLayout);
                return;
        }
    }
}

/*
 * Success and failure callback for a webview initialization, bundled with view animation helpers.
 * The single target field is cast by use: j and u treat it as a SignalGenerator, while
 * animateCircularReveal and startLoadingAnimation treat it as an Activity, so an instance suits
 * only the methods that match what it was built with. j marks the generator initialized. u reports
 * the failure and may call retryWebViewInit, bounded by the generator's attempt counter and two
 * FlagRegistry flags. The static helpers animate views without any instance state.
 */
package app.ads.util;

import com.taldenex.lovlicator.R;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.kz;

import app.ui2.AnimatorHideListener;
import app.ui2.DialogDismissListener;
import app.ui2.LottieAnimationListener;

import app.share.ShareHelper;

import app.config.FlagRegistry;

import app.runtime.AdsRuntime;

import app.signals.SignalGenerator;
import app.signals.WebViewResult;

public final class WebViewInitCallback implements kz {
    public final Object target;

    public WebViewInitCallback(RelativeLayout topContainer, LottieAnimationView homeAnimationView) {
        this.target = homeAnimationView;
    }
    public static void fadeOut(View view) {
        view.animate()
                .alpha(0f)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorHideListener(view, 1));
    }

    /**
     * Cancels any running playback before reading the frame. Speed is -3 only when reverse is set
     * and the frame is exactly 30. In every other case, including a reverse request from another
     * frame, it plays forward at 3.
     */
    public static void playSortButtonAnimation(LottieAnimationView lottieAnimationView, boolean reverse) {
        lottieAnimationView.cancelAnimation();
        Log.d("D", "Sort Button Frame:" + lottieAnimationView.getFrame());
        lottieAnimationView.setSpeed((!reverse || lottieAnimationView.getFrame() != 30) ? 3.0f: -3.0f);
        lottieAnimationView.playAnimation();
    }

    /**
     * Alpha is set to zero and the view is made visible before animating, so it fades up from
     * invisible. setListener(null) clears any listener an earlier call such as fadeOut left on the
     * view's animator.
     */
    public static void fadeIn(View view) {
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(null);
    }

    /**
     * Shows or hides the view with a circular reveal timed by the platform medium animation time,
     * read through target as an Activity. Origin 0 centers on the top edge, 1 slightly above the
     * middle (bottom / 2.2), 2 on the right edge's midpoint, and 3 on the top-right corner. Any
     * other code keeps (0, 0).
     */
    public void animateCircularReveal(View view, int origin, boolean isVisible, final Dialog dia) {
        if (isVisible) view.setVisibility(View.VISIBLE);

        int duration = ((Activity)this.target).getResources().getInteger(android.R.integer.config_mediumAnimTime);
        int centerX = 0;
        int centerY = 0;

        // Pick the reveal center from the origin code.
        switch (origin) {
            case 0:
                centerX = view.getRight() / 2;
                break;

            case 1:
                centerX = view.getRight() / 2;
                centerY = (int) (view.getBottom() / 2.2);
                break;

            case 2:
                centerX = view.getRight();
                centerY = view.getBottom() / 2;
                break;

            case 3:
                centerX = view.getRight();
                break;
        }

        float finalRadius;
        Animator animation;

        if (isVisible) {
            view.setVisibility(View.VISIBLE);
            // The radius is the diagonal, so 300 by 400 gives 500, and the circle covers the whole
            // view from any center inside it.
            finalRadius = (int) Math.hypot(view.getWidth(), view.getHeight());

            // The animation is created only for an attached view. Otherwise a shown view simply
            // appears, and a hiding view is left as it is, with no listener run.
            if (view.isAttachedToWindow())
            {
                animation = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0, finalRadius);
                animation.setDuration(duration);
                animation.start();
            }

        } else {
            finalRadius = (int) Math.hypot(view.getWidth(), view.getHeight());

            if (view.isAttachedToWindow()) {
                // The shrinking animation carries a DialogDismissListener given both the view and
                // dia.
                animation = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, finalRadius, 0);
                animation.addListener(new DialogDismissListener(view, dia));
                animation.setDuration(duration);
                animation.start();
            }
        }
    }

    /**
     * A null context falls back to target as an Activity. The fade-out starts now, and the fade-in
     * and loop count are handed to the LottieAnimationListener attached to the fade-out.
     */
    public void startLoadingAnimation(Context context, LottieAnimationView  homeAnimationView, int animationLoopCount) {
        if (context == null) {
            context = ((Activity)this.target);
        }
        Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.lottie_fade_out);
        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.lottie_fade_in);

        fadeOut.setAnimationListener(new LottieAnimationListener( homeAnimationView, animationLoopCount, fadeIn));
        homeAnimationView.startAnimation(fadeOut);
    }

    @Override
    public void j(Object result) {
        WebViewResult webViewResult = (WebViewResult)result;
        AdsLog.logDebug("Initialized webview successfully for SDKCore.");
        if ((Boolean) FlagRegistry.instance.flags.get(K7.n9)) {
            SignalGenerator generator = (SignalGenerator)target;
            ShareHelper.reportEvent(generator.eventContext, "sgs", new Pair("se", "query_g"), new Pair<String, String>("ad_format",  "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair<String, String>("scar",   "true"), new Pair("sgi_rn", Integer.toString(generator.initAttempts.get())));
            generator.initialized.set(true);
        }
    }

    @Override
    public void u(Throwable error) {
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalGenerator generator = (SignalGenerator)target;
        ShareHelper.reportEvent(generator.eventContext, "sgf", new Pair("sgf_reason", error.getMessage()), new Pair("se", "query_g"), new Pair<String, String>("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair<String, String>("scar", "true"), new Pair("sgi_rn", Integer.toString(generator.initAttempts.get())));
        AdsLog.logErrorWithThrowable("Failed to initialize webview for loading SDKCore. ", error);
        FlagRegistry registry = FlagRegistry.instance;
        // Retries only when n9 is on, the generator is not yet initialized, and the count before
        // increment is below the o9 limit. The increment happens only when the first two
        // conditions hold. With a limit of 2, counts 0 and 1 retry and 2 stops, so this callback
        // allows at most two retries.
        if ((Boolean)registry.flags.get(K7.n9) && !generator.initialized.get() && generator.initAttempts.getAndIncrement() < (Integer)registry.flags.get(K7.o9)) {
            generator.retryWebViewInit();
        }
    }

    public WebViewInitCallback(Object target) {
        this.target = target;
    }
}

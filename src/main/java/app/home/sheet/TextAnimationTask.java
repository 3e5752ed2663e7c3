/*
 * Reveals the computed result when run once by AnimationParams. Four 200 ms animators start at the
 * same time. Two of them grow the names text from 24 to 28 sp and the percentage from 24 to 45 sp,
 * and two recolour them, the percentage ending white. The Lottie view and the percentage fade in,
 * and the typewriter view fades out over 300 ms. The size animators rely on TextSizeUpdateListener
 * to switch the typefaces to bold on their last frame.
 */
package app.home.sheet;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.iambedant.text.OutlineTextView;

import app.ads.util.WebViewInitCallback;
import app.ui2.AnimatorHideListener;

public final class TextAnimationTask implements Runnable {
    public final AnimationParams params;
    public final Typeface boldTypeface;
    public final int startColor, endColor;
    public final Typeface typeface;

    /**
     * The constructor keeps the parameters under their own names. AnimationParams passes its
     * typeface in the boldTypeface position and its boldTypeface in the typeface position.
     */
    public TextAnimationTask(AnimationParams animationParams, Typeface boldTypeface, int startColor, int endColor, Typeface typeface) {
        params = animationParams;
        this.boldTypeface = boldTypeface;
        this.startColor = startColor;
        this.endColor = endColor;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        AnimationParams animationParams = params;
        // getClass() here serves only as a null check on params before its fields are used.
        animationParams.getClass();
        // The end value 28 must equal the mode 0 targetSize in TextSizeUpdateListener. Otherwise
        // the exact comparison there never matches and the names never turn bold.
        ValueAnimator textSize = ValueAnimator.ofFloat(24.0F, 28.0F);
        textSize.setDuration(200);
        textSize.addUpdateListener(new TextSizeUpdateListener(animationParams, boldTypeface, 0));
        textSize.start();


        HomeBottomSheet fragment = animationParams.fragment;
        ObjectAnimator textColor1 = ObjectAnimator.ofArgb(fragment.binding.namesText, "textColor", startColor, endColor);
        textColor1.setDuration(200);
        textColor1.start();

        // The end value 45 must match the targetSize for mode 1, for the same reason as the names
        // animator.
        ValueAnimator textSize2 = ValueAnimator.ofFloat(24.0F, 45.0F);
        textSize2.setDuration(200);
        textSize2.addUpdateListener(new TextSizeUpdateListener(animationParams, typeface, 1));
        textSize2.start();

        ObjectAnimator textColor2 = ObjectAnimator.ofArgb(fragment.binding.percentText, "textColor", startColor, Color.WHITE);
        textColor2.setDuration(200);
        textColor2.start();


        WebViewInitCallback webViewInitCallback = fragment.animationHelper;
        LottieAnimationView lottieAnimationView = fragment.binding.animationView;
        webViewInitCallback.getClass();
        WebViewInitCallback.fadeIn(lottieAnimationView);

        WebViewInitCallback webViewInitCallback2 = fragment.animationHelper;
        OutlineTextView outlineTextView = fragment.binding.percentText;
        webViewInitCallback2.getClass();
        WebViewInitCallback.fadeIn(outlineTextView);


        WebViewInitCallback webViewInitCallback3 = fragment.animationHelper;
        View view = fragment.binding.typeWriter;
        webViewInitCallback3.getClass();
        // ViewPropertyAnimator starts on its own, so no start() call is needed.
        // AnimatorHideListener receives the view so it can act on it when the fade ends.
        view.animate().alpha(0.0F).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorHideListener(view, 0));
    }
}

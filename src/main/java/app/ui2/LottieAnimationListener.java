/*
 * Chains animations on a Lottie view: when a view animation ends, it loads a Lottie animation
 * resource, plays it, and starts the next view animation on the same view.
 */
package app.ui2;

import android.view.animation.Animation;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimationListener implements Animation.AnimationListener
{
    public final LottieAnimationView lottieView;
    public final int animationRes;
    public final Animation nextAnimation;

    public LottieAnimationListener(final LottieAnimationView lottieView, final int animationRes, final Animation nextAnimation) {
        this.lottieView = lottieView;
        this.animationRes = animationRes;
        this.nextAnimation = nextAnimation;
    }

    public final void onAnimationStart(final Animation animation) {
    }
    
    public final void onAnimationEnd(final Animation animation) {
        // The resource is set before playAnimation, so the newly loaded animation is the one that
        // plays.
        this.lottieView.setAnimation(this.animationRes);
        this.lottieView.playAnimation();
        this.lottieView.startAnimation(this.nextAnimation);
    }
    
    public final void onAnimationRepeat(final Animation animation) {
    }
}

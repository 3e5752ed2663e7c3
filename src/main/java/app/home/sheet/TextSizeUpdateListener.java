/*
 * Applies each frame of a text-size animation to one of the sheet's two result texts. Mode 0
 * drives the names and any other mode drives the percentage. When a frame reaches the size chosen
 * in the constructor, it sets the bold style, and for the percentage also an outline stroke.
 */
package app.home.sheet;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.util.TypedValue;

public final class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final AnimationParams params;
    public final float targetSize;
    public final Typeface typeface;

    public TextSizeUpdateListener(AnimationParams animationParams, Typeface typeface, int mode) {
        this.mode = mode;
        params = animationParams;
        // The targets, 45 for mode 1 and 28 otherwise, duplicate the end values in
        // TextAnimationTask and must be changed together with them.
        switch (mode) {
            case 1:
                targetSize = 45.0F;
                this.typeface = typeface;
                break;
            default:

                targetSize = 28.0F;
                this.typeface = typeface;
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                // titleText
                AnimationParams params = TextSizeUpdateListener.this.params;
                params.getClass();
                // The ValueAnimator was built with ofFloat, so the animated value is a Float and
                // unboxes safely.
                float size = (Float) animator.getAnimatedValue();
                HomeBottomSheet fragment = params.fragment;
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, the same unit the percentage branch names
                // explicitly.
                fragment.binding.namesText.setTextSize(2, size);
                // Exact float equality works because the final frame reports the end value. For
                // the names, 24 + 1.0 × (28 − 24) = 28.0 exactly. Earlier frames keep the old
                // typeface.
                if (size == TextSizeUpdateListener.this.targetSize) {
                    fragment.binding.namesText.setTypeface(TextSizeUpdateListener.this.typeface, Typeface.BOLD);
                }
                break;

            default:

                AnimationParams params2 = TextSizeUpdateListener.this.params;
                params2.getClass();
                float size2 = (float) animator.getAnimatedValue();
                HomeBottomSheet fragment2 = params2.fragment;
                fragment2.binding.percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size2);
                // This matches only on the last frame, at 45.0, so the stroke width and bold style
                // are set once, after the percentage has finished growing.
                if (size2 == TextSizeUpdateListener.this.targetSize) {
                    fragment2.binding.percentText.setTypeface(TextSizeUpdateListener.this.typeface, Typeface.BOLD);
                    fragment2.binding.percentText.setStrokeWidth(1.5F);
                }
        }
    }
}

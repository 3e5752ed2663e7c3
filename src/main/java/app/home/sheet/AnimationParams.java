package app.home.sheet;

import android.graphics.Typeface;

import app.callback.StyleCallback;

/**
 * Carries the sheet and style values for the reveal. TextAnimationTask and TextSizeUpdateListener
 * reach the sheet's binding through fragment.
 */
public final class AnimationParams implements StyleCallback {
    public final int size;
    public final Typeface typeface;
    public final HomeBottomSheet fragment;
    public final int startColor, endColor;
    public final Typeface boldTypeface;

    public AnimationParams(HomeBottomSheet homeBottomSheet, int size, Typeface typeface, int startColor, int endColor, Typeface boldTypeface) {
        fragment = homeBottomSheet;
        this.size = size;
        this.typeface = typeface;
        this.startColor = startColor;
        this.endColor = endColor;
        this.boldTypeface = boldTypeface;
    }
}

/*
 * Holds the colours and typefaces for the result reveal and runs it once the typing finishes. A
 * TextAnimationTask resizes and recolours the names and the percentage, then the sheet's content,
 * options, footer and ad views are animated in.
 */
package app.home.sheet;

import android.graphics.Typeface;
import android.view.View;

import callbacks.TypingListener;

public final class AnimationParams implements TypingListener {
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

    /** The rounds are typed: the names and percentage take their final look and the rest appears. */
    @Override
    public void onTypingFinished() {
        // The typefaces are passed in swapped order against the task's parameter names, so the
        // names text ends up with typeface and the percentage with boldTypeface.
        new TextAnimationTask(this, typeface, startColor, endColor, boldTypeface).run();
        HomeBottomSheet.animateViews(new View[]{fragment.binding.contentLayout, fragment.binding.optionsLayout,
                fragment.binding.footerText, fragment.binding.adView});
    }
}

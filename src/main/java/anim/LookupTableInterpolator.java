/*
 * Interpolator driven by samples spaced evenly over progress 0 to 1. A progress value picks two
 * neighbouring samples and its position between them, and these go to t.a.a. Subclasses only
 * supply the table.
 */
package anim;

import android.view.animation.Interpolator;

public abstract class LookupTableInterpolator implements Interpolator {

    public final float[] values;
    public final float stepSize;

    public LookupTableInterpolator(float[] values) {
        this.values = values;
        // Step between samples; needs at least two values, e.g. five values give 0.25.
        this.stepSize = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float progress) {
        // Out-of-range progress is pinned to exactly 0 or 1, whatever the table ends hold.
        if (progress >= 1f) {
            return 1f;
        }
        if (progress <= 0f) {
            return 0f;
        }
        // Capping at length-2 keeps index+1 in bounds. With five values, progress 0.6 gives index
        // 2 and fraction 0.4.
        int index = Math.min((int) (progress * (values.length - 1)), values.length - 2);
        float lower = values[index];
        float upper = values[index + 1];
        // This is the offset past the segment's start, then scaled to 0..1 within the segment.
        float positionInRange = progress - (index * stepSize);
        float fractionInRange = positionInRange / stepSize;
        return t.a.a(upper, lower, fractionInRange, lower);
    }
}

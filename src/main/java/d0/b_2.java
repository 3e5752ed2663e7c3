package d0;

import android.view.animation.Interpolator;

public abstract class b_2 implements Interpolator {

    public final float[] a_2;
    public final float b;

    public b_2(float[] values) {
        this.a_2 = values;
        // Step between samples; needs at least two values, e.g. five values give 0.25.
        this.b = 1f / (values.length - 1);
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
        int index = Math.min((int) (progress * (a_2.length - 1)), a_2.length - 2);
        float lower = a_2[index];
        float upper = a_2[index + 1];
        float positionInRange = progress - (index * b);
        float fractionInRange = positionInRange / b;
        return t.a.a(upper, lower, fractionInRange, lower);
    }
}

/*
 * Measures a string's width with its own TextPaint and caches the result until dirty is set again;
 * the drawable state provider is held weakly, so the measurer does not keep it alive.
 */
package app.text;

import android.graphics.Paint;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;

import java.lang.ref.WeakReference;

public final class TextMeasurer {

    public final TextPaint paint;
    public final FontCallback fontCallback;
    public float width;
    public TextAppearance appearance;
    public boolean dirty;
    public WeakReference<DrawableStateProvider> viewRef;

    public TextMeasurer(DrawableStateProvider view) {
        this.paint = new TextPaint(1);
        fontCallback = new FontCallback(this, 1);
        dirty = true;
        viewRef = new WeakReference<>(null);
        viewRef = new WeakReference<>(view);
    }

    public final float measureText(String s) {
        // While clean, the cached width is returned even if s differs from the string last
        // measured.
        if (!dirty) {
            return width;
        }
        Paint paint = this.paint;
        width = s == null ? 0.0f : paint.measureText((CharSequence) s, 0, s.length());
        if (s != null) {
            Math.abs(paint.getFontMetrics().ascent);
        }
        dirty = false;
        return width;
    }
}

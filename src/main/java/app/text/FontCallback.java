/*
 * Receives the result of a text-appearance font load for one TextMeasurer, writing the measurer's
 * paint and dirty flag directly.
 */
package app.text;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Kept in app.text: a top-level "fonts" package would shadow the fonts folder that Robolectric's native
 * runtime looks up on the class path.
 *
 * When a font arrives, the measurer's cached width is stale: it is measured again on next use.
 */
public final class FontCallback extends TextAppearanceFontCallback {
    public final TextMeasurer measurer;
    public final int kind;

    public FontCallback(TextMeasurer measurer, int kind) {
        this.measurer = measurer;
        this.kind = kind;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // A font resolved synchronously is ignored here. Only a font arriving later changes the
        // paint.
        if (fontResolvedSynchronously) {
            return;
        }
        measurer.dirty = true;
        measurer.paint.setTypeface(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // On failure the paint keeps its current typeface, and only the flag is set.
        measurer.dirty = true;
    }
}

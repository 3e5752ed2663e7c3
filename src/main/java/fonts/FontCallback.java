package fonts;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.text.TextMeasurer;

/** When a font arrives, the measurer's cached width is stale: it is measured again on next use. */
public final class FontCallback extends TextAppearanceFontCallback {
    public final TextMeasurer measurer;
    public final int kind;

    public FontCallback(TextMeasurer measurer, int kind) {
        this.measurer = measurer;
        this.kind = kind;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (fontResolvedSynchronously) {
            return;
        }
        measurer.dirty = true;
        measurer.paint.setTypeface(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        measurer.dirty = true;
    }
}

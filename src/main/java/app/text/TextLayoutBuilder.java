/*
 * Builds a StaticLayout from text, paint and width, plus optional settings that callers may change
 * in the public fields before calling build. On API 23 and later, build configures
 * StaticLayout.Builder. On older platforms it calls the hidden StaticLayout constructor by
 * reflection. The reflected constructor is looked up once and kept in static fields shared by
 * every instance, and failures on that path are wrapped in LayoutBuildException.
 */
package app.text;

import android.graphics.text.LineBreaker;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

public final class TextLayoutBuilder {

    public CharSequence text;
    public Layout.Alignment alignment;
    public boolean includePad;
    public final int width;
    /**
     * End index of the text to lay out; it starts at the full length and build caps it to the
     * possibly ellipsized text.
     */
    public int textLength;
    public TextUtils.TruncateAt ellipsize;
    public float spacingMult;
    public float spacingAdd;
    public int maxLines;
    public int breakStrategy;
    public boolean rtl;
    public final TextPaint paint;
    /**
     * Static cache for the reflected constructor and direction, filled together on the first
     * legacy build; cachedFlag marks them ready.
     */
    public static boolean cachedFlag = false;
    public static Constructor cachedConstructor = null;
    public static TextDirectionHeuristic cachedDirection = null;
    /**
     * Default break strategy: high quality from API 23, otherwise 0.
     */
    public static final int defaultHyphenation = Build.VERSION.SDK_INT >= 23 ? LineBreaker.BREAK_STRATEGY_HIGH_QUALITY : 0;

    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.textLength = text.length();
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.breakStrategy = defaultHyphenation;
        this.includePad = true;
        this.ellipsize = null;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final StaticLayout build() throws LayoutBuildException {
        final TextLayoutBuilder b = this;
        if (b.text == null) {
            b.text = "";
        }
        TextPaint paint = b.paint;
        // Negative widths are clamped to 0 before they reach ellipsizing or layout.
        int width = Math.max(0, b.width);
        CharSequence text = b.text;
        if (maxLines == 1) {
            // Single-line text is shortened to fit the width before layout.
            text = TextUtils.ellipsize(text, paint, width, ellipsize);
        }
        // Keeps the end index inside the text actually laid out; for example, 40 characters
        // ellipsized to 12 give a textLength of 12.
        textLength = Math.min(text.length(), textLength);
        if (Build.VERSION.SDK_INT >= 23) {
            // Right-to-left single-line text is aligned opposite; this overwrites the alignment
            // field, so the change persists for later builds.
            if (b.rtl && b.maxLines == 1) {
                b.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            StaticLayout.Builder layout = StaticLayout.Builder.obtain(text, 0, textLength, paint, width);
            layout.setAlignment(b.alignment);
            layout.setIncludePad(b.includePad);
            layout.setTextDirection(b.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            if (b.ellipsize != null) {
                layout.setEllipsize(b.ellipsize);
            }
            layout.setMaxLines(b.maxLines);
            float spacingAdd = b.spacingAdd;
            float spacingMult = b.spacingMult;
            // Line spacing is passed only when it differs from the defaults of 0 extra and a 1.0
            // multiplier.
            if (spacingAdd != 0.0f || spacingMult != 1.0f) {
                layout.setLineSpacing(spacingAdd, spacingMult);
            }
            // Break strategy only matters for multi-line text, so single-line layouts skip it.
            if (b.maxLines > 1) {
                LayoutBuilderApi.applyBreakStrategy(layout, b.breakStrategy);
            }
            StaticLayout build = layout.build();
            return build;
        } else {
            // Older platforms reach the hidden StaticLayout constructor through reflection.
            if (!TextLayoutBuilder.cachedFlag) {
                try {
                    TextLayoutBuilder.cachedDirection = b.rtl && Build.VERSION.SDK_INT >= 23 ?
                            TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
                    final Constructor declaredConstructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class, int.class,
                            int.class, TextPaint.class, int.class, Layout.Alignment.class, TextDirectionHeuristic.class,
                            Float.TYPE, Float.TYPE, Boolean.TYPE, TextUtils.TruncateAt.class, Integer.TYPE,
                            Integer.TYPE);
                    TextLayoutBuilder.cachedConstructor = declaredConstructor;
                    declaredConstructor.setAccessible(true);
                    TextLayoutBuilder.cachedFlag = true;
                } catch (Exception ex) {
                    throw new LayoutBuildException(ex);
                }
            }
            try {
                final Constructor cachedConstructor = TextLayoutBuilder.cachedConstructor;
                // These calls throw NullPointerException if the cache is empty, and the catch
                // below wraps that as LayoutBuildException.
                cachedConstructor.getClass();
                TextLayoutBuilder.cachedDirection.getClass();
                // The legacy constructor gets fixed spacing of 1.0 and 0, no ellipsize mode, the
                // width as the ellipsized width, and the line limit.
                final Object instance = cachedConstructor.newInstance(text, 0, textLength, paint,
                        width, b.alignment, TextLayoutBuilder.cachedDirection,
                        1.0f, 0.0f, b.includePad, null, width, b.maxLines);
                final StaticLayout staticLayout = (StaticLayout) instance;
                return staticLayout;
            } catch (Exception ex2) {
                throw new LayoutBuildException(ex2);
            }
        }
    }
}

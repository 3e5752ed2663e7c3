package app.text;

import android.text.StaticLayout;

/** StaticLayout.Builder calls of API 23 and up. */
final class LayoutBuilderApi {
    static void applyBreakStrategy(StaticLayout.Builder builder, int breakStrategy) {
        builder.setBreakStrategy(breakStrategy);
    }
}

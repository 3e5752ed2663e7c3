/*
 * Static helpers the Robolectric tests share: clearing FileProvider's cached paths so each test's
 * new data folder is used, reading back the last shared card, and checking a card's size and that
 * it holds a real drawing.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Test-only helpers for state that outlives one Robolectric test. */
public final class TestSupport {

    /** FileProvider keeps the paths of the first test's data folder; each test has its own. */
    public static void forgetFileProviderPaths() throws Exception {
        // Reflection reaches the private static map; being static, its entries last as long as the
        // class, across tests in one process.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The card that the last share saved to the cache. */
    public static Bitmap sharedCard(Context context) {
        // Each share writes the same path, so only the latest card can be read; decodeFile returns
        // null when no file is there.
        return BitmapFactory.decodeFile(new File(context.getCacheDir(), "images/shared_images.png").getPath());
    }

    /** A card is drawn: white inside its padding, and more than its background. */
    public static void assertCardDrawn(Bitmap card, int width, int height) {
        assertEquals(width, card.getWidth());
        assertEquals(height, card.getHeight());
        // (10, 10) must fall inside the white padding, and a card smaller than 11 pixels either
        // way throws here.
        assertEquals(Color.WHITE, card.getPixel(10, 10));
        Set<Integer> colours = new HashSet<>();
        // Sampling every fourth pixel keeps the scan short; more than five distinct colours shows
        // that more than a flat background was drawn.
        for (int y = 0; y < height; y += 4) {
            for (int x = 0; x < width; x += 4) {
                colours.add(card.getPixel(x, y));
            }
        }
        assertTrue("colours: " + colours.size(), colours.size() > 5);
    }
}

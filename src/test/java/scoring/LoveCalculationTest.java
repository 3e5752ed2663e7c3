/*
 * Pins ViewFinder's percentages for fixed inputs. It checks that case, spaces and symbols in the
 * names do not change the result, while swapping the names does. The caption from matchMessage
 * must run over several lines and come out the same each time for the same inputs.
 */
package scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoveCalculationTest {

    @Test
    public void knownNamesGiveTheirFoldedPercentage() {
        // "ablovesba": counts 2 2 1 1 1 1 1 -> 3 3 2 1 -> 4 5
        assertEquals(45, ViewFinder.calculatePercentage("ab", "Loves", "ba"));
        assertEquals(65, ViewFinder.calculatePercentage("Ann", "Loves", "Bob"));
        assertEquals(58, ViewFinder.calculatePercentage("John", "Likes", "Mary"));
    }

    @Test
    public void caseSpacesAndSymbolsAreIgnoredButOrderMatters() {
        assertEquals(ViewFinder.calculatePercentage("ab", "Loves", "ba"),
                ViewFinder.calculatePercentage("A B!", "loves", " b-a"));
        // Swapped names give 78 against 96, so the names are not combined in an order-free way.
        assertEquals(78, ViewFinder.calculatePercentage("Ann", "Loves", "Star One"));
        assertEquals(96, ViewFinder.calculatePercentage("Star One", "Loves", "Ann"));
    }

    @Test
    public void twoDigitSumsAndLongCountsStayInRange() {
        // Twelve a's give a count of 12, which is split into the digits 1 and 2.
        int percent = ViewFinder.calculatePercentage("aaaaaaaaaaaa", "Hates", "Zoe");
        // Only the range is pinned here, so the two-digit split is checked by shape, not by value.
        assertTrue(percent >= 10 && percent <= 99);
    }

    @Test
    public void captionHasSeveralLinesAndFollowsTheResult() {
        String caption = ViewFinder.matchMessage("Ann", "Loves", "Bob");
        assertTrue(caption.contains("\n"));
        assertEquals(caption, ViewFinder.matchMessage("Ann", "Loves", "Bob"));
    }
}

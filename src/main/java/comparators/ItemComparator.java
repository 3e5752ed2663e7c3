/*
 * Sorts result rows by their percentage text, highest first.
 */
package comparators;

import java.util.Comparator;

import app.ui2.ShareContent;

/** Orders result rows by their percentage ("87%"), highest first. */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    private static int percent(Object row) {
        String text = ((ShareContent) row).percentage;
        // Drops the trailing character and parses the rest, so "87%" gives 87; each row must be a
        // ShareContent.
        return Integer.parseInt(text.substring(0, text.length() - 1));
    }

    @Override
    public int compare(Object a, Object b) {
        // The arguments are swapped, so a row of 90% sorts before one of 87%.
        return Integer.compare(percent(b), percent(a));
    }
}

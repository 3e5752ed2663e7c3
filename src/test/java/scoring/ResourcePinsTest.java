/*
 * Compares each generated R constant with the number the code uses in its place. A resource change
 * that shifts an id fails here instead of making the app load the wrong resource.
 */
package scoring;

import static org.junit.Assert.assertEquals;

import com.taldenex.lovlicator.R;

import org.junit.Test;

/** The code names some resources by number; public.xml must keep each at that number. */
public class ResourcePinsTest {

    @Test
    public void literalIdsKeepTheirValues() {
        assertEquals(0x7f06007e, R.color.Loves);
        assertEquals(0x7f08014f, R.drawable.app_logo);
        assertEquals(0x7f0a00d7, R.id.design_bottom_sheet);
        assertEquals(0x7f0d0043, R.layout.sheet_home_result);
        assertEquals(0x7f0d0034, R.layout.design_layout_snackbar_include);
        assertEquals(0x7f120002, R.raw.links);
        assertEquals(0x7f140056, R.style.Theme_Dialog);
    }
}

/*
 * Holds the theme dialog's three checkable options, set once by the constructor.
 */
package databinding;

import android.widget.CheckedTextView;

/** View binding of the theme dialog (layout dialog_about_theme). */
public final class ThemeDialogBinding {
    public final CheckedTextView autoOption, darkOption, lightOption;

    /**
     * The order is auto, dark, light; all three share a type, so a swapped argument still
     * compiles.
     */
    public ThemeDialogBinding(CheckedTextView autoOption, CheckedTextView darkOption, CheckedTextView lightOption) {
        this.autoOption = autoOption;
        this.darkOption = darkOption;
        this.lightOption = lightOption;
    }
}

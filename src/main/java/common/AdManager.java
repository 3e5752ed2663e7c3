package common;

import android.widget.CheckedTextView;

/** View binding of the theme dialog (layout dialog_about_theme). */
public final class AdManager {
    public final CheckedTextView autoOption, darkOption, lightOption;

    public AdManager(CheckedTextView autoOption, CheckedTextView darkOption, CheckedTextView lightOption, int kind) {
        this.autoOption = autoOption;
        this.darkOption = darkOption;
        this.lightOption = lightOption;
    }
}

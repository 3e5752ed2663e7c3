/*
 * Mutable holder for styled text, several strings and an image Uri used for sharing.
 */
package app.ui2;

import android.net.Uri;
import android.text.SpannableString;

public final class ShareContent
{
    public SpannableString styledText;
    
    public String title;
    public String message;
    public String text;
    public String value;
    public String percentage;
    public String label;
    public Uri imageUri;
}

/*
 * Holds the About screen's views as final fields, each set once by the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding of the About screen (layout activity_about). */
public final class AboutBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ImageView badgeInstagram, badgePlaystore, badgeTwitter, badgeYoutube;
    public final LinearLayout themeHolder;
    public final ShapeableImageView appLogo;
    public final TextView version, shareApp, privacyPolicy, themeText;

    /**
     * The parameters follow neither the field order nor a grouping: themeHolder sits between
     * badgePlaystore and badgeTwitter, and the four TextViews come last as version, shareApp,
     * privacyPolicy, themeText. Many share a type, so a swapped argument still compiles, and
     * callers must match this order exactly.
     */
    public AboutBinding(LinearLayout root, Toolbar toolbar, ImageView badgeInstagram, ImageView badgePlaystore,
            LinearLayout themeHolder, ImageView badgeTwitter, ImageView badgeYoutube, ShapeableImageView appLogo,
            TextView version, TextView shareApp, TextView privacyPolicy, TextView themeText) {
        this.root = root;
        this.toolbar = toolbar;
        this.badgeInstagram = badgeInstagram;
        this.badgePlaystore = badgePlaystore;
        this.themeHolder = themeHolder;
        this.badgeTwitter = badgeTwitter;
        this.badgeYoutube = badgeYoutube;
        this.appLogo = appLogo;
        this.version = version;
        this.shareApp = shareApp;
        this.privacyPolicy = privacyPolicy;
        this.themeText = themeText;
    }
}

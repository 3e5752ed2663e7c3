/*
 * Holds the two-name result sheet's views as final fields, all set once by the constructor from
 * views found elsewhere.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.iambedant.text.OutlineTextView;
import com.taldenex.lovlicator.CustomViews.TypeWriter;

import nl.dionsegijn.konfetti.xml.KonfettiView;
import screenshot.ScreenshotDetector;

/** View binding of the two-name result sheet (layout sheet_home_result). */
public final class ResultViewBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final ImageView shareButton;
    public final TextView shareLabel;
    /**
     * Five share icons, first to fifth, all ImageViews, so their order rests entirely on the
     * caller passing them in sequence.
     */
    public final ImageView firstShareIcon, secondShareIcon, thirdShareIcon, fourthShareIcon, fifthShareIcon;
    public final ImageView shareImage;
    public final KonfettiView konfettiView;
    public final RelativeLayout accentBackground;
    public final LinearLayout contentLayout;
    public final LottieAnimationView animationView;
    public final LinearLayout optionsLayout;
    /**
     * screenshotSection is the hint include as bound by ScreenshotDetector.bind, grouping its
     * layout, text and icon.
     */
    public final ScreenshotDetector screenshotSection;
    /**
     * typeWriter is the view that TypeWriterTask makes visible and animates with its lines.
     */
    public final TypeWriter typeWriter;
    public final TextView namesText;
    public final OutlineTextView percentText;
    public final TextView footerText;

    /**
     * There are twenty parameters. shareImage follows the five share icons and is an ImageView
     * too, and namesText and footerText are both TextViews on either side of percentText. A
     * shifted argument among these compiles and binds the wrong view.
     */
    public ResultViewBinding(RelativeLayout root, AdView adView, ImageView shareButton, TextView shareLabel,
            ImageView firstShareIcon, ImageView secondShareIcon, ImageView thirdShareIcon, ImageView fourthShareIcon,
            ImageView fifthShareIcon, ImageView shareImage, KonfettiView konfettiView, RelativeLayout accentBackground,
            LinearLayout contentLayout, LottieAnimationView animationView, LinearLayout optionsLayout,
            ScreenshotDetector screenshotSection, TypeWriter typeWriter, TextView namesText, OutlineTextView percentText,
            TextView footerText) {
        this.root = root;
        this.adView = adView;
        this.shareButton = shareButton;
        this.shareLabel = shareLabel;
        this.firstShareIcon = firstShareIcon;
        this.secondShareIcon = secondShareIcon;
        this.thirdShareIcon = thirdShareIcon;
        this.fourthShareIcon = fourthShareIcon;
        this.fifthShareIcon = fifthShareIcon;
        this.shareImage = shareImage;
        this.konfettiView = konfettiView;
        this.accentBackground = accentBackground;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.optionsLayout = optionsLayout;
        this.screenshotSection = screenshotSection;
        this.typeWriter = typeWriter;
        this.namesText = namesText;
        this.percentText = percentText;
        this.footerText = footerText;
    }
}

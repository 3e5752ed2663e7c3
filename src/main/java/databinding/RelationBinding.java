/*
 * Holds the two-name page's views as final fields, all set once by the constructor. The
 * constructor takes the views already found and checks none of them for null.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

/** View binding of the two-name page (layout fragment_mood). */
public final class RelationBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final TextView calculate;
    /**
     * swapButton is a RelativeLayout with its own swapAnimation, so the tap target and its
     * animation are separate views.
     */
    public final RelativeLayout swapButton;
    public final LottieAnimationView swapAnimation;
    public final FrameLayout nativeAdFrame;
    public final LinearLayout firstNameContainer;
    public final LottieAnimationView firstAnimation;
    public final LinearLayout secondNameContainer;
    public final LottieAnimationView secondAnimation;
    public final EditText firstNameInput, secondNameInput;
    public final TextView relationText;
    public final LinearLayout relationContainer;
    public final LottieAnimationView relationAnimation;

    /**
     * There are fifteen parameters in this exact order. The three container and animation pairs
     * share types, and so do the two name inputs, so swapping first and second, or a container and
     * its animation, compiles silently and wires the wrong view.
     */
    public RelationBinding(RelativeLayout root, AdView adView, TextView calculate, RelativeLayout swapButton,
            LottieAnimationView swapAnimation, FrameLayout nativeAdFrame, LinearLayout firstNameContainer,
            LottieAnimationView firstAnimation, LinearLayout secondNameContainer, LottieAnimationView secondAnimation,
            EditText firstNameInput, EditText secondNameInput, TextView relationText, LinearLayout relationContainer,
            LottieAnimationView relationAnimation) {
        this.root = root;
        this.adView = adView;
        this.calculate = calculate;
        this.swapButton = swapButton;
        this.swapAnimation = swapAnimation;
        this.nativeAdFrame = nativeAdFrame;
        this.firstNameContainer = firstNameContainer;
        this.firstAnimation = firstAnimation;
        this.secondNameContainer = secondNameContainer;
        this.secondAnimation = secondAnimation;
        this.firstNameInput = firstNameInput;
        this.secondNameInput = secondNameInput;
        this.relationText = relationText;
        this.relationContainer = relationContainer;
        this.relationAnimation = relationAnimation;
    }
}

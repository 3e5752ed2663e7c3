/*
 * Holds the list result sheet's views as final fields, set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import screenshot.ScreenshotDetector;

/** View binding of the list result sheet (layout fragment_result). */
public final class ResultBinding {
    public final RelativeLayout backgroundContainer;
    /**
     * Most fields are plain Views, so callers cast them, as ScrollListener does with fabShare to
     * shrink and extend it.
     */
    public final View closeBtn, fabShare, loadingAnimation, sortBtn, resultList, resultViewContainer;
    /**
     * hint is the screenshot-hint include as bound by ScreenshotDetector.bind, holding its layout,
     * text and icon rather than a single view.
     */
    public final ScreenshotDetector hint;
    public final TextView resultText;

    public ResultBinding(RelativeLayout backgroundContainer, View closeBtn, View fabShare, View loadingAnimation,
            View sortBtn, View resultList, View resultViewContainer, ScreenshotDetector hint, TextView resultText) {
        this.backgroundContainer = backgroundContainer;
        this.closeBtn = closeBtn;
        this.fabShare = fabShare;
        this.loadingAnimation = loadingAnimation;
        this.sortBtn = sortBtn;
        this.resultList = resultList;
        this.resultViewContainer = resultViewContainer;
        this.hint = hint;
        this.resultText = resultText;
    }
}

/*
 * Swaps the screenshot hint for a message about sharing straight from the app and draws attention
 * to the share icons. Step 1 (any non-zero step) shows the hint, animates the icons and schedules
 * the later work. Step 0 is what the handler runs six seconds later to fade the hint out.
 */
package app.home.sheet;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.util.WebViewInitCallback;
import databinding.ResultViewBinding;

public final class ScreenshotTask implements Runnable {
    public final int step;
    public final HomeBottomSheet fragment;

    public ScreenshotTask(HomeBottomSheet sheet, int step) {
        this.step = step;
        fragment = sheet;
    }

    @Override
    public final void run() {
        HomeBottomSheet fragment = this.fragment;
        switch (step) {
            case 0:
                WebViewInitCallback webViewInitCallback = fragment.animationHelper;
                LinearLayout linearLayout = (LinearLayout) fragment.binding.screenshotSection.sectionLayout;
                // getClass() throws NullPointerException when the helper is null, even though
                // fadeOut is static and called through the class.
                webViewInitCallback.getClass();
                WebViewInitCallback.fadeOut(linearLayout);
                return;
            default:
                WebViewInitCallback webViewInitCallback1 = fragment.animationHelper;
                LinearLayout linearLayout1 = (LinearLayout) fragment.binding.screenshotSection.sectionLayout;
                webViewInitCallback1.getClass();
                WebViewInitCallback.fadeIn(linearLayout1);
                ((TextView) fragment.binding.screenshotSection.sectionText).setText("No need to Screenshot, you can share directly from app!");
                ((ImageView) fragment.binding.screenshotSection.sectionIcon).setVisibility(View.GONE);
                // Re-posts this class with step 0, so the section fades out 6000 ms after it faded
                // in.
                new Handler().postDelayed(new ScreenshotTask(fragment, 0), 6000);


                ResultViewBinding binding = fragment.binding;
                View[] viewsToAnimate = {binding.firstShareIcon, binding.secondShareIcon, binding.thirdShareIcon, binding.fourthShareIcon, binding.fifthShareIcon, binding.shareLabel};

                fragment.animateViews(viewsToAnimate);


                // Together with the direct call above, the icons and label are animated three
                // times: at 0, 1800 and 3600 ms.
                new Handler().postDelayed(new HideViewsTask(fragment, viewsToAnimate, 0), 1800);
                new Handler().postDelayed(new HideViewsTask(fragment, viewsToAnimate, 1), 3600);


        }
    }

}

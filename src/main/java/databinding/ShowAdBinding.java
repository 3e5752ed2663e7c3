package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/** View binding of the full-screen ad page (layout activity_show_ad): the ad container and the close button. */
public final class ShowAdBinding {
    public FrameLayout adContainer;
    public ImageView closeAd;
}

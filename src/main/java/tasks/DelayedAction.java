/*
 * Runs one of two delayed jobs chosen by kind: stopping a ListsFragment's pulse animation, or
 * building and loading a RelationFragment's native ad.
 */
package tasks;

import com.google.android.gms.ads.AdView;

import adconfig.AdConfig;
import adrequest.AdRequest;
import app.home.sheet.ListsFragment;
import app.home.sheet.NativeAdListener;
import app.home.sheet.RelationFragment;

/**
 * Work done a moment after a page settles. Kind 16: a list was chosen on the lists tab, so its
 * "choose a list" pulse stops. Kind 17: the two-name page requests its native ad, which fades in
 * when it loads.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind but 16 takes the ad path, so owner must then be a RelationFragment or the cast
        // throws.
        if (kind == 16) {
            ListsFragment fragment = (ListsFragment) owner;
            // With a null binding the icon cannot be reached, so nothing is stopped.
            if (fragment.binding != null) {
                fragment.binding.pulseIcon.clearAnimation();
            }
            return;
        }
        RelationFragment fragment = (RelationFragment) owner;
        // A null context means the fragment is not attached, so no ad view can be built.
        if (fragment.getContext() == null) {
            return;
        }
        AdView nativeAd = new AdView(fragment.getContext(), null);
        nativeAd.setAdListener(new NativeAdListener(fragment));
        // Added to the frame before loading, so the listener's fade-in acts on a view already in
        // place.
        fragment.binding.nativeAdFrame.addView(nativeAd);
        nativeAd.loadAd(new AdRequest(new AdConfig(22)));
    }
}

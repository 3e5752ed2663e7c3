/*
 * Reacts to native ad loading for the relation sheet. A loaded ad fades in the fragment's ad
 * frame; a failure only logs the error details and leaves the frame as it was.
 */
package app.home.sheet;

import android.util.Log;

import adevents.AdListenerBase;
import adevents.LoadAdError;
import app.ads.util.WebViewInitCallback;

public final class NativeAdListener extends AdListenerBase {
    public final RelationFragment owner;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("D", "Native ad Failed to Load");
        Log.d("D", (String) loadAdError.details);
    }

    @Override
    public final void onAdLoaded() {
        RelationFragment relationFragment = this.owner;
        WebViewInitCallback.fadeIn(relationFragment.binding.nativeAdFrame);
    }

    public NativeAdListener(RelationFragment relationFragment) {
        this.owner = relationFragment;
    }
}

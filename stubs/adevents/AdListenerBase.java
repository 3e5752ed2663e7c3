// Stand-in for the Google Mobile Ads AdListener (the ads SDK is not rebuilt here).
package adevents;

public abstract class AdListenerBase {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

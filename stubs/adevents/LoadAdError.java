// Stand-in for the Google Mobile Ads LoadAdError (the ads SDK is not rebuilt here).
package adevents;

public class LoadAdError {
    public final Object details;

    public LoadAdError(String details) {
        this.details = details;
    }
}

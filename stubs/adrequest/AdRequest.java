// Stand-in for the Google Mobile Ads AdRequest (the ads SDK is not rebuilt here).
package adrequest;

import adconfig.AdConfig;

public class AdRequest {
    public final AdConfig config;

    public AdRequest(AdConfig config) {
        this.config = config;
    }
}

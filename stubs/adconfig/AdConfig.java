// Stand-in for the Google Mobile Ads AdRequest.Builder (the ads SDK is not rebuilt here); kind is the
// merged-class selector the SDK's code passes.
package adconfig;

public class AdConfig {
    public final int kind;

    public AdConfig(int kind) {
        this.kind = kind;
    }
}

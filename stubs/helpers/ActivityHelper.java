// Stand-in for the ads SDK's interstitial hooks on the pages and result sheets (the ads SDK is not rebuilt
// here): the ads stand-ins show no interstitial, so they only remember the last host.
package helpers;

import android.content.Context;

public class ActivityHelper {
    public static Context host;

    public static void init(Context context) {
        host = context;
    }

    public static void restoreWindow(Context context) {
        host = context;
    }

    public static void refreshHome(Context context) {
        host = context;
    }
}

// Stand-in for the Play app-update component holder (a store service, not rebuilt here). setUp and
// register are the ads SDK's interstitial hooks; the ads stand-ins show no interstitial, so they only
// remember the activity.
package consent;

import android.app.Activity;

import components.ConsentController;

public class ActivityHelper {
    public static ConsentController instance;
    public static Activity activity;

    public static void setUp(Activity host) {
        activity = host;
    }

    public static void register(Activity host) {
        activity = host;
    }
}

// Stand-in for the ads SDK's event ping (the ads SDK is not rebuilt here): it logs the event.
package app.share;

import android.util.Log;
import android.util.Pair;

public class ShareHelper {
    public static void reportEvent(Object context, String event, Pair... params) {
        StringBuilder sb = new StringBuilder(event);
        for (Pair param : params) {
            sb.append(' ').append(param.first).append('=').append(param.second);
        }
        Log.d("Ads", sb.toString());
    }
}

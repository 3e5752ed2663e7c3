/*
 * Sends a plain-text share whose body ends in a store link built from the running app's package
 * name, so the user picks the receiving app in the system chooser.
 */
package share;

import android.app.Activity;
import android.content.Intent;

/** Shares the app: a text with its store link, to any app the user picks. */
public final class ShareHelper {

    public static void share(Activity activity, Object unused) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Lovlicator");
        intent.putExtra(Intent.EXTRA_TEXT, "Find out how well two names match: "
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}

/*
 * Sends named events to Firebase Analytics, each with one or two string parameters. The instance
 * is fetched once per tracker, from the activity given.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs the app's analytics events. */
public final class AnalyticsTracker {
    /**
     * The instance is held as Object, so each send casts it back to FirebaseAnalytics.
     */
    public final Object analytics;

    public AnalyticsTracker(Activity activity) {
        analytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Wraps a single key and value in a new Bundle for the event.
     */
    private void log(String event, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        ((FirebaseAnalytics) analytics).logEvent(event, bundle);
    }

    /** A social link opened from the About screen. */
    public void track(String platform) {
        log("Social_Click", "platform", platform);
    }

    /** An image shared, from where and to which target. */
    public void logEvent(String name, String target) {
        log(name, "target", target);
    }

    public void logListCalculation(String relation, String listName) {
        Bundle bundle = new Bundle();
        bundle.putString("relation", relation);
        bundle.putString("list_name", listName);
        ((FirebaseAnalytics) analytics).logEvent("List_Calculation", bundle);
    }

    /** The answer to the rating prompt: true for rate now. */
    public void report(Boolean rated) {
        // String.valueOf turns null into the text null, so a null argument still logs.
        log("Rating_Prompt", "rated", String.valueOf(rated));
    }

    public void incrementAnalytics(String relation) {
        log("Calculation", "relation", relation);
    }
}

// Stand-in for the ads SDK's runtime with its error reporter (the ads SDK is not rebuilt here).
package app.runtime;

import android.util.Log;

public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.e("Ads", where, error);
        }
    }
}

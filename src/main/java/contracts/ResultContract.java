package contracts;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that starts an activity for a result and turns that result into an object.
 */
public abstract class ResultContract {
    /**
     * Create an intent that can be used to start an Activity for result
     */
    public abstract Intent a(Context context, Object input);

    /**
     * Convert result obtained from an Activity (using provided {@code intent}) to an output object
     */
    public abstract Object c(int resultCode, Intent intent);

    // No immediate result by default.
    public SynchronousResult<Object> b(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null leaves the caller to launch the intent from a and convert the outcome with c.
        return null;
    }
}

/*
 * Wraps Toast so callers pass only the activity and the text. Every message is shown for the short
 * duration.
 */
package app.message;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/** Short messages to the user. */
public final class MessageUtils {

    public static void showError(FragmentActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same output as showError; the two differ only in name.
     */
    public static void showMessage(FragmentActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccess(FragmentActivity activity) {
        Toast.makeText(activity, "Saved to Gallery", Toast.LENGTH_SHORT).show();
    }
}

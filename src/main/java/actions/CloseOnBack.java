/*
 * Back callback, enabled from construction, that finishes the ShowAdActivity it holds once it is
 * added to a back dispatcher.
 */
package actions;

import androidx.activity.OnBackPressedCallback;

import com.taldenex.lovlicator.Activities.ShowAdActivity;

/** Back on the full-screen ad page closes it, as its close button does. */
public final class CloseOnBack extends OnBackPressedCallback {
    public final ShowAdActivity activity;

    public CloseOnBack(ShowAdActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}

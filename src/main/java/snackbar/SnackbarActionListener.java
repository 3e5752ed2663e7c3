/*
 * Runs the caller's click listener first and then dismisses the snackbar the action belongs to.
 */
package snackbar;

import android.view.View;

/** The snackbar's action: runs the caller's listener, then dismisses the snackbar. */
public final class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final int kind;
    public final View.OnClickListener action;

    public SnackbarActionListener(Snackbar snackbar, int kind, View.OnClickListener action) {
        this.snackbar = snackbar;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
        // The target ignores the event number; the bar's dismissal callback is what frees the
        // queue.
        snackbar.managerCallback.dismiss(1);
    }
}

/*
 * Wraps a Material snackbar so that the shared SnackbarManager queue decides when it shows and
 * hides. The queue reaches it only through managerCallback, and every dismissal of the bar,
 * whatever the cause, is reported back so the next waiting snackbar can appear.
 */
package snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.taldenex.lovlicator.R;

/**
 * A Material snackbar on the given parent whose showing and timeout are run by SnackbarManager: the
 * Material bar itself stays up until the queue dismisses it.
 */
public final class Snackbar {
    public static final int[] SNACKBAR_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final com.google.android.material.snackbar.Snackbar bar;
    public final ViewGroup snackbarLayout;
    public final AccessibilityManager accessibilityManager;
    /**
     * The identity the queue knows this snackbar by: records hold it weakly and compare it with
     * ==, so this strong field keeps it reachable while the Snackbar is.
     */
    public final SnackbarTarget managerCallback;
    public int duration;
    public boolean hasAction;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        // Indefinite, so the Material bar never hides by its own timer; the queue's scheduled
        // timeout dismisses it instead.
        bar = com.google.android.material.snackbar.Snackbar.make(parent, "",
                com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE);
        snackbarLayout = (ViewGroup) bar.getView();
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        managerCallback = new SnackbarTarget() {
            @Override
            public void show() {
                bar.show();
            }

            @Override
            public void dismiss(int event) {
                bar.dismiss();
            }
        };
        bar.addCallback(new BaseTransientBottomBar.BaseCallback<com.google.android.material.snackbar.Snackbar>() {
            @Override
            public void onDismissed(com.google.android.material.snackbar.Snackbar shown, int event) {
                // The queue acts only if managerCallback belongs to its current record, so a stray
                // dismissal leaves it unchanged.
                SnackbarManager.getInstance().onDismissed(managerCallback);
            }
        });
    }
}

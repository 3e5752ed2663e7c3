/*
 * Pairs a duration code with its target, held weakly so a queued record does not keep the snackbar
 * alive.
 */
package snackbar;

import java.lang.ref.WeakReference;

/** A queued snackbar and how long it stays (-2 indefinite, -1 short, 0 long, else milliseconds). */
public final class SnackbarRecord {
    public final WeakReference<SnackbarTarget> callback;
    public int duration;

    public SnackbarRecord(int duration, SnackbarTarget callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}

/*
 * Keeps one process-wide queue with a current and a next slot, each a SnackbarRecord. Showing the
 * next record starts a timeout on the main looper keyed by that record; when it fires, or the bar
 * is dismissed another way, the bar's callback reaches onDismissed, which clears the current slot
 * and promotes the next under lock.
 */
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** The snackbar queue: one snackbar shows at a time, each dismissed when its timeout ends. */
public final class SnackbarManager {
    private static SnackbarManager instance;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    /**
     * Lazily created and synchronized, so all callers share one queue.
     */
    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /** Whether the callback's snackbar is the one showing. */
    public boolean isCurrentSnackbar(SnackbarTarget callback) {
        return currentSnackbar != null && currentSnackbar.callback.get() == callback;
    }

    /** Schedules the dismissal of the record's snackbar when its time is up. */
    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        // Codes map to times: -1 gives 1500 ms, 0 or any other non-positive code but -2 gives 2750
        // ms, and a positive value is used as is, so 4000 waits four seconds.
        long millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        // The record is the message token, so any older timeout for it is dropped before the new
        // one is posted.
        handler.removeCallbacksAndMessages(record);
        handler.postAtTime(() -> {
            synchronized (lock) {
                // Checked when the timeout fires, since the record may have been dismissed or
                // replaced since the post.
                if (currentSnackbar == record || nextSnackbar == record) {
                    cancelSnackbar(record, 2);
                }
            }
        }, record, SystemClock.uptimeMillis() + millis);
    }

    /** Dismisses the record's snackbar for the event; false when it is gone already. */
    public boolean cancelSnackbar(SnackbarRecord record, int event) {
        SnackbarTarget callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        // Removing the pending timeout first keeps it from firing a second dismissal later.
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Shows the next snackbar, if one waits. */
    public void showNextSnackbar() {
        if (nextSnackbar == null) {
            return;
        }
        currentSnackbar = nextSnackbar;
        nextSnackbar = null;
        SnackbarTarget callback = currentSnackbar.callback.get();
        // The target was collected while waiting, so the slot is emptied and nothing shows.
        if (callback == null) {
            currentSnackbar = null;
            return;
        }
        callback.show();
        scheduleTimeout(currentSnackbar);
    }

    public void onDismissed(SnackbarTarget callback) {
        synchronized (lock) {
            if (isCurrentSnackbar(callback)) {
                currentSnackbar = null;
                showNextSnackbar();
            }
        }
    }
}

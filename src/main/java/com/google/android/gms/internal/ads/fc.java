package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import snackbar.SnackbarRecord;
import snackbar.SnackbarTarget;

/** The snackbar queue: one snackbar shows at a time, each dismissed when its timeout ends. */
public final class fc {
    private static fc instance;
    public final Object w = new Object();
    public final Handler x = new Handler(Looper.getMainLooper());
    public Object y;
    public Object z;

    public static synchronized fc g() {
        if (instance == null) {
            instance = new fc();
        }
        return instance;
    }

    /** Whether the callback's snackbar is the one showing. */
    public boolean h(SnackbarTarget callback) {
        return y != null && ((SnackbarRecord) y).callback.get() == callback;
    }

    /** Schedules the dismissal of the record's snackbar when its time is up. */
    public void p(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        long millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        x.removeCallbacksAndMessages(record);
        x.postAtTime(() -> {
            synchronized (w) {
                if (y == record || z == record) {
                    b(record, 2);
                }
            }
        }, record, SystemClock.uptimeMillis() + millis);
    }

    /** Dismisses the record's snackbar for the event; false when it is gone already. */
    public boolean b(SnackbarRecord record, int event) {
        SnackbarTarget callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        x.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Shows the next snackbar, if one waits. */
    public void q() {
        if (z == null) {
            return;
        }
        y = z;
        z = null;
        SnackbarTarget callback = ((SnackbarRecord) y).callback.get();
        if (callback == null) {
            y = null;
            return;
        }
        callback.show();
        p((SnackbarRecord) y);
    }

    public void onDismissed(SnackbarTarget callback) {
        synchronized (w) {
            if (h(callback)) {
                y = null;
                q();
            }
        }
    }
}

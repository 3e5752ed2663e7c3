/*
 * The queue tells its current snackbar apart by comparing these by identity.
 */
package snackbar;

/** What the snackbar queue asks of a snackbar: show it, or dismiss it for an event. */
public interface SnackbarTarget {
    void show();

    void dismiss(int event);
}

package snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/** Told when a snackbar is shown or hidden. */
public abstract class SnackbarCallback extends BaseTransientBottomBar.BaseCallback<com.google.android.material.snackbar.Snackbar> {
}

/*
 * Builds and shows a snackbar from any view. It walks up from the given view to choose a parent,
 * then inflates a content layout picked by two theme attributes. It fills in the message and the
 * optional action, and turns the requested length into a timeout that takes accessibility into
 * account. The result is handed to the shared SnackbarManager, whose current and pending records
 * are only touched while its lock is held.
 */
package com.karumi.dexter.listener;

import snackbar.SnackbarCallback;
import snackbar.Snackbar;
import snackbar.SnackbarActionListener;
import snackbar.SnackbarManager;
import snackbar.SnackbarRecord;
import snackbar.SnackbarTarget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.taldenex.lovlicator.R;

public class SnackbarUtils {
    /**
     * Requires view itself or one of its ancestors to be a CoordinatorLayout or a FrameLayout,
     * otherwise an IllegalArgumentException is thrown. length is stored as the snackbar duration
     * before any timeout adjustment.
     */
    public static void show(final View view, final String message, final int length, final String actionTitle, final View.OnClickListener action, SnackbarCallback onHidden) {
        // Walks up to a CoordinatorLayout or the content frame, else keeps the last FrameLayout passed
        ViewGroup parent = null;
        View current = view;
        while (true) {
            if (current instanceof CoordinatorLayout) {
                parent = (ViewGroup) current;
                break;
            }
            // A FrameLayout that is not the content frame only becomes the fallback parent and the
            // walk goes on. A CoordinatorLayout or the content frame higher up replaces it; if
            // neither is found, the highest FrameLayout seen wins.
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    parent = (ViewGroup) current;
                    break;
                }
                parent = (ViewGroup) current;
            }
            if (current != null) {
                ViewParent viewParent = current.getParent();
                // The walk stops once getParent returns something that is not a View, such as the
                // window root, or null for a detached view.
                if (viewParent instanceof View) {
                    current = (View) viewParent;
                } else {
                    current = null;
                }
            }
            if (current == null) {
                break;
            }
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context contextToUse = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(contextToUse);
        // Only entries 0 and 1 of SNACKBAR_ATTRS are read, as resource ids that are -1 when unset.
        // The TypedArray is recycled right after reading so it goes back to the pool.
        TypedArray attributes = contextToUse.obtainStyledAttributes(Snackbar.SNACKBAR_ATTRS);
        int backgroundId = attributes.getResourceId(0, -1);
        int maxWidthId = attributes.getResourceId(1, -1);
        attributes.recycle();
        // If either id is -1 the design layout is used; the mtrl layout is inflated only when both
        // ids resolve.
        int layoutId = (backgroundId == -1 || maxWidthId == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include;
        // Inflated with attachToRoot false so parent supplies the layout params without adding the
        // view. The same view is passed twice to the Snackbar constructor.
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layoutId, parent, false);
        Snackbar snackbar = new Snackbar(contextToUse, parent, content, content);
        ((SnackbarContentLayout) snackbar.snackbarLayout.getChildAt(0)).getMessageView().setText(message);
        snackbar.duration = length;
        // The action is set up only when both title and listener are given. An empty title then
        // hides the button (8 is View.GONE) and clears its listener. A non-empty title shows the
        // button (0 is View.VISIBLE).
        if (actionTitle != null && action != null) {
            Button actionButton = ((SnackbarContentLayout) snackbar.snackbarLayout.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionTitle)) {
                actionButton.setVisibility(8);
                actionButton.setOnClickListener(null);
                snackbar.hasAction = false;
            } else {
                snackbar.hasAction = true;
                actionButton.setVisibility(0);
                actionButton.setText(actionTitle);
                actionButton.setOnClickListener(new SnackbarActionListener(snackbar, 0, action));
            }
        }
        SnackbarManager manager = SnackbarManager.getInstance();
        int configuredDuration = snackbar.duration;
        // Indefinite snackbars keep -2; others use the accessibility-recommended timeout
        int timeout = -2;
        if (configuredDuration != -2) {
            int sdkInt = Build.VERSION.SDK_INT;
            AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
            // On API 29 and later the accessibility manager decides: flag 3 marks icons and text,
            // and 4 adds controls when there is an action. For example, a 2750 ms snackbar with an
            // action asks with flags 7.
            if (sdkInt >= 29) {
                timeout = accessibilityManager.getRecommendedTimeoutMillis(configuredDuration, (snackbar.hasAction ? 4 : 0) | 3);
            } else {
                // Before API 29, a snackbar with an action becomes indefinite while touch
                // exploration is on, so its action stays reachable; otherwise the configured
                // duration is kept.
                timeout = snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled() ? -2 : configuredDuration;
            }
        }
        SnackbarTarget callback = snackbar.managerCallback;
        Object lock = manager.lock;
        // The current record, the pending record and the handler are only read or changed
        // while holding manager.lock.
        synchronized (lock) {
            if (manager.isCurrentSnackbar(callback)) {
                // Already showing: update its duration and restart the timeout
                SnackbarRecord currentRecord = manager.currentSnackbar;
                currentRecord.duration = timeout;
                manager.handler.removeCallbacksAndMessages(currentRecord);
                manager.scheduleTimeout(manager.currentSnackbar);
            } else {
                SnackbarRecord nextRecord = manager.nextSnackbar;
                // When this callback is already the pending record, only its duration is updated
                // instead of creating a second record.
                if (nextRecord != null && callback != null && nextRecord.callback.get() == callback) {
                    manager.nextSnackbar.duration = timeout;
                } else {
                    manager.nextSnackbar = new SnackbarRecord(timeout, callback);
                }
                SnackbarRecord currentRecord = manager.currentSnackbar;
                // With no current record, or when cancelSnackbar returns false for it, the current
                // slot is cleared and the pending record is shown at once; otherwise it stays in
                // nextSnackbar.
                if (currentRecord == null || !manager.cancelSnackbar(currentRecord, 4)) {
                    manager.currentSnackbar = null;
                    manager.showNextSnackbar();
                }
            }
        }
    }
}

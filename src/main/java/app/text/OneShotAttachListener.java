/*
 * Requests a fresh window-insets pass the first time a view is attached, then unregisters itself
 * so that later attaches do nothing.
 */
package app.text;

import androidx.core.view.ViewCompat;

import android.view.View;


public final class OneShotAttachListener implements View.OnAttachStateChangeListener
{
    @Override
    public final void onViewDetachedFromWindow(final View view) {
    }
    
    @Override
    public final void onViewAttachedToWindow(final View view) {
        view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
        ViewCompat.requestApplyInsets(view);
    }
}

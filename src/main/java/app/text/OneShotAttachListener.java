package app.text;

import viewcompat.ViewCompatState;
import viewcompat.ViewInsetsCompat;

import android.view.View;

import java.util.WeakHashMap;

public final class OneShotAttachListener implements View.OnAttachStateChangeListener
{
    @Override
    public final void onViewDetachedFromWindow(final View view) {
    }
    
    @Override
    public final void onViewAttachedToWindow(final View view) {
        // The listener removes itself first, so the insets request runs on the first attach only.
        view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
        // Reading the map makes sure the view helper class is initialised.
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewInsetsCompat.requestApplyInsets(view);
    }
}

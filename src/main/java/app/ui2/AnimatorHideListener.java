/*
 * Hides a view when an animation ends, choosing how to hide it from a code passed at construction.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorHideListener extends AnimatorListenerAdapter {
    public final View view;
    public final int visibility;

    public AnimatorHideListener(View view, int newVisibility) {
        super();
        visibility = newVisibility;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A code of 0 makes the view invisible but keeps it in layout; any other code removes it
        // from layout.
        switch (visibility) {
            case 0:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                view.setVisibility(View.GONE);
                break;
        }
    }
}

/*
 * Reacts only to the end of an animator: it hides the view, then dismisses the dialog if one was
 * given, while start, cancel and repeat do nothing.
 */
package app.ui2;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements Animator.AnimatorListener
{
    public DialogDismissListener(final View view, final Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.view.setVisibility(8);
        // A null dialog is allowed; in that case only the view is hidden.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
    
    @Override
    public final void onAnimationCancel(final Animator animator) {
    }
    
    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }
    
    public final View view;
    public final Dialog dialog;
}

/*
 * Starts the reveal animation on a dialog's content when the dialog appears. Mode 0 uses
 * ResultFragment's animation helper with argument 1, and any other mode uses RelationFragment's
 * with 0. Both pass true and no dialog.
 */
package app.home.sheet;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class RevealOnShowListener implements DialogInterface.OnShowListener {
    public final Fragment owner;
    public final View view;
    public final int mode;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                ResultFragment resultFragment = (ResultFragment) this.owner;
                resultFragment.animationHelper.animateCircularReveal(this.view, 1, true, null);
                return;
            default:
                RelationFragment relationFragment = (RelationFragment) this.owner;
                relationFragment.animationHelper.animateCircularReveal(this.view, 0, true, null);
                return;
        }
    }

    /**
     * Mode must match the fragment type, or the cast in onShow throws ClassCastException.
     */
    public RevealOnShowListener(Fragment fragment, View view, int i) {
        this.mode = i;
        this.owner = fragment;
        this.view = view;
    }
}

/*
 * Sets a bottom sheet's collapsed peek height when its dialog appears, using the
 * design_bottom_sheet view and its BottomSheetBehavior. Both mode branches do the same work, so
 * the mode value does not change the result.
 */
package app.home.sheet;

import com.taldenex.lovlicator.R;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PeekHeightListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final int peekHeight;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                // The dialog must be a BottomSheetDialog that holds this view, or the cast or the
                // behavior lookup fails. The value is the peek height.
                BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet));
                int i = this.peekHeight;
                behavior.setPeekHeight(i);
                return;
            }
            default: {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet));
                int i = this.peekHeight;
                behavior.setPeekHeight(i);
                return;
            }
        }
    }

    /**
     * Height comes first and mode second; ResultFragment passes 82% of the activity's decor view
     * height with mode 0.
     */
    public PeekHeightListener(int i, int i2) {
        this.mode = i2;
        this.peekHeight = i;
    }
}

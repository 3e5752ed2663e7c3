/*
 * Runs the owning fragment's circular reveal on a view when a dialog appears. Mode 0 passes 1 and
 * any other mode passes 0 as the second argument; both pass true and no dialog.
 */
package app.home.sheet;

import android.content.DialogInterface;
import android.view.View;

public final class SheetShowListener implements DialogInterface.OnShowListener {

    public final int mode;
    public final ListsFragment owner;
    public final View view;

    public SheetShowListener(ListsFragment fragmentObj, View view, int mode) {
        this.mode = mode;
        this.owner = fragmentObj;
        this.view = view;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        switch (mode) {
            case 0 -> owner.loaderHelper.animateCircularReveal(view, 1,true, null);
            default -> owner.loaderHelper.animateCircularReveal(view, 0,true, null);
        }
    }
}

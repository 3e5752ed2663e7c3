/*
 * Sends touches that land outside a dialog's content area to the dialog itself. The content bounds
 * come from the android.R.id.content view, shifted by the left and top of the rect given at
 * construction. Touches inside are left to normal handling, and any other touch goes to
 * dialog.onTouchEvent as a copied event.
 */
package app.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left, top, touchSlop;

    public OutsideTouchListener(final Dialog dialog, Rect rect) {

        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {

        View outsideView = view.findViewById(android.R.id.content);
        // With a content left of 0 and a rect left of 40, the bounds start at x 40 and span the
        // content width.
        float left = outsideView.getLeft() + this.left;
        float right = left + outsideView.getWidth();
        float top = outsideView.getTop() + this.top;
        float bottom = top + outsideView.getHeight();
        RectF rectF = new RectF(left, top, right, bottom);

        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }

        MotionEvent copyEvent = MotionEvent.obtain(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            //Special case for ACTION_OUTSIDE
            copyEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Below API 28 the copy becomes an ACTION_DOWN one pixel past the window touch slop on
        // both axes, replacing any ACTION_OUTSIDE set above. With a slop of 16 the copy lands at
        // (-17, -17).
        if (Build.VERSION.SDK_INT < 28) {
            copyEvent.setAction(MotionEvent.ACTION_DOWN);
            copyEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }

        view.performClick();
        return this.dialog.onTouchEvent(copyEvent);
    }
}

/*
 * Click listener that finishes the ShowAdActivity it holds, whatever view it is attached to and
 * whatever kind it was built with.
 */
package actions;

import android.view.View;

import com.taldenex.lovlicator.Activities.ShowAdActivity;

/** The full-screen ad page's close button: it closes the page. */
public final class ClickAction implements View.OnClickListener {
    public final ShowAdActivity activity;
    public final int kind;

    public ClickAction(ShowAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

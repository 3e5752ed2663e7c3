/*
 * Forwards keyboard editor actions from text fields to the owning fragment. Mode picks both the
 * fragment type and the action that counts: 6 (IME_ACTION_DONE) runs calculate, and 5
 * (IME_ACTION_NEXT) moves focus on.
 */
package app.home.sheet;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Fragment owner;
    public final int mode;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0: {
                // Modes 0 and 1 cast the owner to RelationFragment and any other mode casts it to
                // ListsFragment, so a mismatched pair throws ClassCastException on the first
                // action.
                RelationFragment relationFragment = (RelationFragment) this.owner;
                if (i == 6) {
                    relationFragment.calculate();
                }
                return false;
            }
            case 1: {
                RelationFragment relationFragment = (RelationFragment) this.owner;
                if (i == 5) {
                    relationFragment.binding.secondNameInput.requestFocus();
                    // Returning true consumes NEXT, so the platform's own focus move does not also
                    // run.
                    return true;
                }
                return false;
            }
            default: {
                ListsFragment listsFragment = (ListsFragment) this.owner;
                if (i == 6) {
                    listsFragment.calculate();
                }
                return false;
            }
        }
    }

    public EditorActionListener(Fragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }
}

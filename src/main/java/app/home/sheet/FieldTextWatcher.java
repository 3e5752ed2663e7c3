/*
 * Restores a name row's plain styling as soon as its text changes. Mode 0 watches the first name
 * field and every other mode the second. onTextChanged sets that row's container background to
 * bg_name_row and removes all compound drawables from its input, so any icon set on the field
 * elsewhere disappears on the next keystroke. beforeTextChanged and afterTextChanged return
 * without effect in every mode.
 */
package app.home.sheet;

import com.taldenex.lovlicator.R;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {
    public final RelationFragment owner;
    public final int mode;

    private final void ignoreAfterChange(Editable editable) {
    }

    private final void ignoreBeforeChange(Editable editable) {
    }

    private final void ignoreChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreTextChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on every edit, including programmatic setText calls, so a field filled from code
        // also gets its row reset.
        switch (this.mode) {
            case 0: {
                RelationFragment relationFragment = this.owner;
                relationFragment.binding.firstNameContainer.setBackgroundResource(R.drawable.bg_name_row);
                // Passing null for all four sides clears every compound drawable, not just one.
                relationFragment.binding.firstNameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
            default: {
                RelationFragment relationFragment = this.owner;
                relationFragment.binding.secondNameContainer.setBackgroundResource(R.drawable.bg_name_row);
                relationFragment.binding.secondNameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
        }
    }

    public FieldTextWatcher(RelationFragment relationFragment, int i) {
        this.mode = i;
        this.owner = relationFragment;
    }
}

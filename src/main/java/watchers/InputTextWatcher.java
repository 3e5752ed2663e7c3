/*
 * Resets the lists tab's name row to its normal look on every text change, whether or not an error
 * look is showing.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.taldenex.lovlicator.R;

import app.home.sheet.ListsFragment;

/** Typing in the lists tab's name field clears its error look. */
public final class InputTextWatcher implements TextWatcher {
    public final ListsFragment fragment;
    public final int kind;

    public InputTextWatcher(ListsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Puts back the plain row background, replacing whatever background the error look used.
        fragment.binding.nameLayout.setBackgroundResource(R.drawable.bg_name_row);
        // Null on all four sides removes any icon beside the text, so no leftover mark stays once
        // the user types.
        fragment.binding.nameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

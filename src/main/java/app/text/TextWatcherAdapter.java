/*
 * Base TextWatcher with no-op change callbacks; subclasses must supply afterTextChanged and cannot
 * override onTextChanged.
 */
package app.text;

import android.text.TextWatcher;

public abstract class TextWatcherAdapter implements TextWatcher {

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}

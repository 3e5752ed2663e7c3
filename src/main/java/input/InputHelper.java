package input;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

/** Keyboard, focus and feedback helper of the calculator pages, and the relation colours. */
public final class InputHelper {
    public final Object activity;

    public InputHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The colour of a relation word (the values of colors.xml); any other text gets gray. */
    public static int getRelationColor(String relation) {
        switch (relation) {
            case "Loves":
                return 0xFFE53950;
            case "Likes":
                return 0xFF2EAF5A;
            case "Hates":
                return 0xFF3A6FD8;
            default:
                return Color.GRAY;
        }
    }

    /** Hides the soft keyboard from the view, or from the focused view when none is given. */
    public void hideKeyboard(View view, Object unused) {
        Activity host = (Activity) activity;
        if (view == null) {
            view = host.getCurrentFocus();
        }
        if (view == null) {
            view = host.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Leaves both name fields before a dialog or the swap: focus cleared, keyboard hidden. */
    public void validateInputs(EditText first, EditText second) {
        first.clearFocus();
        second.clearFocus();
        hideKeyboard(first, null);
    }

    public void clearFocus() {
        View focused = ((Activity) activity).getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        hideKeyboard(focused, null);
    }

    /** A short confirming vibration for a valid calculation. */
    public void successFeedback() {
        ((Activity) activity).getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /** A longer vibration for invalid input. */
    public void errorFeedback() {
        ((Activity) activity).getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}

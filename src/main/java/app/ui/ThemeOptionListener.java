/*
 * One instance per option is created by the about screen's theme dialog, and all of them share one
 * preferences editor and one ThemeDialogBinding. Each click runs the same steps: it saves the
 * choice, syncs the three check marks, dismisses activity.dialog, updates themeText, and sets the
 * night mode. Only then does it recreate the activity, so the rebuilt activity sees the new state.
 * activity.dialog must already be set, or the dismiss call throws.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckedTextView;

import com.taldenex.lovlicator.Activities.AboutActivity;

import databinding.ThemeDialogBinding;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies one theme choice: kind 0 is auto, 1 is light, and any other value is dark. It saves
 * "theme", updates the checks and the label, sets the default night mode, and then recreates the activity.
 */
public final class ThemeOptionListener implements View.OnClickListener {

    /**
     * Each listener updates all three views of this shared binding, so exactly one option ends up
     * checked.
     */
    public final ThemeDialogBinding themeViews;
    public final int kind;
    public final AboutActivity activity;
    public final SharedPreferences.Editor editor;

    public ThemeOptionListener(AboutActivity activity, SharedPreferences.Editor editor, ThemeDialogBinding themeViews, int kind) {

        this.kind = kind;
        this.activity = activity;
        this.editor = editor;
        this.themeViews = themeViews;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {
            case 0:

                // The discarded getClass() call throws NullPointerException if the activity is
                // null.
                activity.getClass();
                editor.putString("theme", "auto");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the value can be read right away after recreate.
                editor.apply();
                ((CheckedTextView) themeViews.autoOption).setChecked(true);
                ((CheckedTextView) themeViews.lightOption).setChecked(false);
                ((CheckedTextView) themeViews.darkOption).setChecked(false);
                // The auto branch dismisses before setting the label, and the other branches set
                // the label first. The end state is the same either way.
                activity.dialog.dismiss();
                activity.binding.themeText.setText("Auto");
                // The night modes set here match those read when the dialog opens: -1
                // for auto, 1 for light, 2 for dark.
                AppCompatDelegate.setDefaultNightMode(-1);

                // recreate() comes last, after the preference and the night mode are set.
                activity.recreate();
                return;
            case 1:

                activity.getClass();
                editor.putString("theme", "light");
                editor.apply();
                ((CheckedTextView) themeViews.autoOption).setChecked(false);
                ((CheckedTextView) themeViews.lightOption).setChecked(true);
                ((CheckedTextView) themeViews.darkOption).setChecked(false);
                activity.binding.themeText.setText("Light");
                activity.dialog.dismiss();
                AppCompatDelegate.setDefaultNightMode(1);

                activity.recreate();
                return;
            default:

                activity.getClass();
                editor.putString("theme", "dark");
                editor.apply();

                ((CheckedTextView) themeViews.autoOption).setChecked(false);
                ((CheckedTextView) themeViews.lightOption).setChecked(false);
                ((CheckedTextView) themeViews.darkOption).setChecked(true);
                // The default branch covers any kind other than 0 and 1, so any unknown kind
                // selects dark.
                activity.binding.themeText.setText("Dark");
                activity.dialog.dismiss();
                AppCompatDelegate.setDefaultNightMode(2);

                activity.recreate();
        }
    }
}

/*
 * Builds and shows a dialog for one tapped result row, with the row's text and percentage, a share
 * button and a close button. The dialog is kept on the fragment, so another tap while it shows is
 * ignored.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.taldenex.lovlicator.R;

import app.home.sheet.ResultFragment;
import app.home.sheet.RevealOnShowListener;
import app.ui.ActionClickListener;
import app.ui2.ShareContent;

/** A tap on a list result row opens that result in a dialog, which can share it or close. */
public final class ItemClickListener {
    public final ResultFragment fragment;
    public final int kind;

    public ItemClickListener(ResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public void onItemClick(ShareContent item) {
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            return;
        }
        View content = View.inflate(fragment.requireContext(), R.layout.dialog_result_item, null);
        ((TextView) content.findViewById(R.id.itemDialogText)).setText(item.styledText);
        ((TextView) content.findViewById(R.id.itemDialogPercent)).setText(item.percentage);
        // Replaces any earlier dialog that is no longer showing; this field is what the guard
        // above reads.
        fragment.dialog = new Dialog(fragment.requireContext(), R.style.CustomDialog);
        fragment.dialog.setContentView(content);
        fragment.dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
        fragment.dialog.setOnShowListener(new RevealOnShowListener(fragment, content, 0));
        content.findViewById(R.id.itemDialogShare).setOnClickListener(new ActionClickListener(fragment, item.label, content));
        content.findViewById(R.id.itemDialogClose).setOnClickListener(
                new ActionClickListener(fragment.animationHelper, content, fragment.dialog));
        // The content starts invisible and is handed to the show listener, so it appears only once
        // that listener runs after show.
        content.setVisibility(View.INVISIBLE);
        fragment.dialog.show();
    }
}

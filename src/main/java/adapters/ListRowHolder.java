/*
 * Holds one list picker row's name check box and icon, looked up once per inflated view.
 */
package adapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldenex.lovlicator.R;

/** One row of the list picker: the list's icon and its name with a check mark. */
public final class ListRowHolder extends RecyclerView.ViewHolder {
    public final CheckedTextView checkBox;
    public final ImageView icon;
    public final Typeface typeface;

    public ListRowHolder(View view) {
        super(view);
        checkBox = view.findViewById(R.id.listRowName);
        icon = view.findViewById(R.id.listRowIcon);
        // The typeface is captured at creation, before any bind restyles the row, so every bind
        // starts from the same base typeface.
        typeface = checkBox.getTypeface();
    }
}

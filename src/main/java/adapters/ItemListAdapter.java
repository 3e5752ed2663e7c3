/*
 * Feeds the list picker's RecyclerView. items holds every list, query narrows them, and positions
 * always index the narrowed list that shown() rebuilds on each call. filter stores a trimmed query
 * and redraws all rows. Binding marks the row named selectedName, loads its icon from the app's
 * itemImages folder, and hands the row's data to a ListSelectListener.
 */
package adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.taldenex.lovlicator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.ListSelectListener;
import app.ui2.ResultData;
import listeners.ItemSelectListener;

/** The list picker's rows, narrowed by the search query; the current list is checked. */
public final class ItemListAdapter extends RecyclerView.Adapter<ListRowHolder> {
    public ItemSelectListener listener;
    public ArrayList<ResultData> items = new ArrayList<>();
    /**
     * The row whose name equals this is drawn checked and bold. A null value matches no row.
     */
    public String selectedName;
    /**
     * This is set only when a current row is bound.
     */
    public CheckedTextView selected;
    public String query = "";

    /** The lists whose name contains the query, ignoring case. */
    public List<ResultData> shown() {
        List<ResultData> shown = new ArrayList<>();
        for (ResultData list : items) {
            // Both sides are lower-cased, so query "ca" matches "Cats", and an empty query matches
            // every name.
            if (list.name.toLowerCase().contains(query.toLowerCase())) {
                shown.add(list);
            }
        }
        return shown;
    }

    public void filter(String text) {
        // A null text becomes the empty query, which shows all lists.
        query = text == null ? "" : text.trim();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ListRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListRowHolder holder, int position) {
        ResultData model = shown().get(position);
        holder.checkBox.setText(model.name);
        boolean current = model.name.equals(selectedName);
        // Check state, style and icon are set on every bind, because recycled rows would otherwise
        // keep the previous list's look.
        holder.checkBox.setChecked(current);
        holder.checkBox.setTypeface(holder.typeface, current ? Typeface.BOLD : Typeface.NORMAL);
        if (current) {
            selected = holder.checkBox;
        }
        // description is used as the icon's file name inside filesDir/itemImages. Without that
        // file, the placeholder is set directly.
        File icon = new File(new File(holder.itemView.getContext().getFilesDir(), "itemImages"), model.description);
        if (icon.exists()) {
            Picasso.get().load(icon).placeholder(R.drawable.cat_placeholder).error(R.drawable.cat_placeholder).into(holder.icon);
        } else {
            holder.icon.setImageResource(R.drawable.cat_placeholder);
        }
        holder.itemView.setOnClickListener(new ListSelectListener(this, holder, model.name, model.description, model.items, 1));
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }
}

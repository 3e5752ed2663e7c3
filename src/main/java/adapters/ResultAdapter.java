/*
 * Binds each ShareContent of the result list to an item_result row. Text and percentage are shown
 * as given, the item image comes from the app's itemImages folder by the item's value, and the
 * user's photo comes from its URI or a default. A row tap passes that row's item to the
 * ItemClickListener held in a final field.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.taldenex.lovlicator.R;

import java.io.File;
import java.util.ArrayList;

import app.ui2.ShareContent;
import listeners.ItemClickListener;

/** The list result sheet's rows: item image, user photo, the three-line text and the percentage. */
public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Row> {
    public final ArrayList<ShareContent> items;
    public final FragmentActivity activity;
    public final ItemClickListener listener;

    public ResultAdapter(ArrayList<ShareContent> items, FragmentActivity activity, ItemClickListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        ShareContent item = items.get(position);
        row.text.setText(item.styledText);
        row.percent.setText(item.percentage);
        // Picasso is used only when the file exists. It shows the placeholder while loading and
        // again if the load fails.
        File image = new File(new File(activity.getFilesDir(), "itemImages"), item.value);
        if (image.exists()) {
            Picasso.get().load(image).placeholder(R.drawable.cat_placeholder).error(R.drawable.cat_placeholder).into(row.image);
        } else {
            row.image.setImageResource(R.drawable.cat_placeholder);
        }
        // Both branches set a picture, so a recycled row never keeps the previous item's photo.
        if (item.imageUri != null) {
            row.photo.setImageURI(item.imageUri);
        } else {
            row.photo.setImageResource(R.drawable.person_circle);
        }
        // The lambda captures this bind's item, and the next bind of the row replaces the
        // listener.
        row.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Views are looked up once per inflated row and reused across binds.
     */
    public static final class Row extends RecyclerView.ViewHolder {
        final ImageView image, photo;
        final TextView text, percent;

        Row(View view) {
            super(view);
            image = view.findViewById(R.id.itemImage);
            photo = view.findViewById(R.id.itemPhoto);
            text = view.findViewById(R.id.itemText);
            percent = view.findViewById(R.id.itemPercent);
        }
    }
}

/*
 * Filters the lists adapter on every change and on submit, then shows the empty view only while
 * the filter leaves no rows.
 */
package search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.home.sheet.ListsFragment;

/** Narrows the list picker to the lists matching the typed text; says so when none matches. */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public ListsFragment fragment;
    public TextView emptyView;

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        fragment.adapter.filter(text);
        // The count is read after filtering, so it reflects the current text; INVISIBLE keeps the
        // view's space in the layout.
        emptyView.setVisibility(fragment.adapter.getItemCount() == 0 ? View.VISIBLE : View.INVISIBLE);
        return true;
    }
}

package listeners;

import android.view.View;

import app.home.sheet.ListsFragment;

/** Links the list picker's rows back to the lists tab and to the picker's content view. */
public final class ItemSelectListener {
    public final Object fragment;
    public final Object view;
    public final int kind;

    public ItemSelectListener(ListsFragment fragment, int kind, View view) {
        this.fragment = fragment;
        this.kind = kind;
        this.view = view;
    }
}

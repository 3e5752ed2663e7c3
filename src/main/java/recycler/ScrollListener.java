package recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.home.sheet.ResultFragment;

/** Shrinks the list sheet's share button while the rows scroll down and extends it when they scroll up. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final ResultFragment fragment;
    public final int kind;

    public ScrollListener(ResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        ExtendedFloatingActionButton share = (ExtendedFloatingActionButton) fragment.binding.fabShare;
        if (dy > 0) {
            share.shrink();
        } else if (dy < 0) {
            share.extend();
        }
    }
}

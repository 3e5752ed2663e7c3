/*
 * Handles a finished ListsFragment download once the fragment is still added and attached. Mode 0
 * treats the file as a list icon: it logs, asks the fragment's adapter to rebind every current
 * row, and hides the empty view when lists exist. Any other mode only logs an image download.
 */
package app.home.sheet;

import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class DownloadSuccessListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {

    public final int mode;
    public final ListsFragment owner;
    public final String name;

    public DownloadSuccessListener(ListsFragment fragmentObj, String name, int mode) {
        this.mode = mode;
        this.owner = fragmentObj;
        this.name = name;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
        switch (mode) {
            case 0:
                ListsFragment fragment = owner;
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    Log.d("D", name + " Icon downloaded successfully");
                    RecyclerView.Adapter adapter = fragment.adapter;
                    // While the adapter is still null, nothing is refreshed, and the empty view is
                    // left as it is.
                    if (adapter != null) {
                        ArrayList<?> list = fragment.lists;
                        // Rebinds positions 0 to size minus one so rows can pick up the new icon,
                        // e.g. 5 lists rebind positions 0 to 4.
                        adapter.notifyItemRangeChanged(0, list.size());

                        // Hidden with INVISIBLE only when there is at least one list, so an empty
                        // list keeps its empty view.
                        if (fragment.emptyView != null && !list.isEmpty()) {
                            fragment.emptyView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                break;
            default:
                if (owner.isAdded() && owner.getActivity() != null) {
                    Log.d ("D", name+" Image downloaded successfully");
                }
                break;
        }
    }
}

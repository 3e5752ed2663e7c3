/*
 * Logs a failed download, with the item name and the exception, but only while the owning
 * ListsFragment is still added and attached to an activity. Both mode values take the same path.
 */
package app.home.sheet;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class DownloadFailureListener implements OnFailureListener {

    public final int mode;
    public final ListsFragment owner;
    public final String name;


    public DownloadFailureListener(ListsFragment fragmentObj, String name, int mode) {
        this.mode = mode;
        this.owner = fragmentObj;
        this.name = name;
    }

    @Override
    public void onFailure(Exception e) {
        switch (mode) {
            case 0:
                // A failure that arrives after the fragment has been detached is dropped without
                // logging.
                if (owner.isAdded() && owner.getActivity() != null) {
                    Log.e("D", "Error downloading " + name , e);
                }
                break;
            default:
                if (owner.isAdded() && owner.getActivity() != null) {
                    Log.e("D", "Error downloading " + name , e);
                }
                break;
        }
    }
}

/*
 * Handles a failed file download by loading the data from a fallback instead of reporting the
 * error. The file already on disk is used if it exists, and otherwise a bundled raw resource is
 * used. The stream goes to the same parser that FileDownloadSuccessListener uses: parseLinks on an
 * AboutActivity for kind 0, or loadLists on a ListsFragment for any other kind.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.taldenex.lovlicator.Activities.AboutActivity;
import com.taldenex.lovlicator.R;

import app.home.sheet.ListsFragment;

import java.io.File;
import java.io.InputStream;

public final class FileDownloadFailureListener implements OnFailureListener {

    public final Object target;
    public final File file;
    public final int kind;

    public FileDownloadFailureListener(Object t, File file, int kind) {

        this.kind = kind;
        this.target = t;
        this.file = file;
    }

    @Override
    public void onFailure(Exception e) {

        final File file = this.file;

        switch (kind) {
            case 0:

                AboutActivity activity = (AboutActivity) target;
                // The discarded getClass() call throws NullPointerException early if the target is
                // null.
                activity.getClass();
                Log.d("D", "List File Download failed!");
                InputStream is;
                // A file from an earlier run is preferred over R.raw.links, which is read only
                // when no file exists. The exception itself is not inspected.
                if (file.exists()) {
                    Log.d("D", "Sent Previously Downloaded File!!");
                    is = activity.openLinksStream(file);

                } else {
                    Log.d("D", "Sent Raw Res File!!");
                    is = activity.getResources().openRawResource(R.raw.links);
                }
                activity.parseLinks(is);
                return;
            default:
                ListsFragment fragment = (ListsFragment) target;
                fragment.getClass();
                Log.d("D", "List File Download failed!");
                InputStream is1;
                // Same fallback order as kind 0, with R.raw.lists as the bundled source.
                if (file.exists()) {
                    Log.d("D", "Sent Previously Downloaded File!!");
                    is1 = fragment.openListStream(file);

                } else {
                    Log.d("D", "Sent Raw Res File!!");
                    is1 = fragment.getResources().openRawResource(R.raw.lists);
                }
                fragment.loadLists(is1);
        }
    }
}

/*
 * After a successful download, opens the constructor's file and passes the stream to the target's
 * parser: parseLinks on an AboutActivity for kind 0, or loadLists on a ListsFragment otherwise.
 * The success value is ignored. FileDownloadFailureListener feeds the same parsers from fallback
 * sources.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.taldenex.lovlicator.Activities.AboutActivity;

import app.home.sheet.ListsFragment;

import java.io.File;

public final class FileDownloadSuccessListener implements OnSuccessListener {

    public final File file;
    public final Object target;
    public final int kind;

    public FileDownloadSuccessListener(Object t, File file, int kind) {

        this.kind = kind;
        this.target = t;
        this.file = file;
    }

    @Override
    public void onSuccess(Object t) {

        switch (kind) {
            case 0:

                AboutActivity activity = (AboutActivity) target;
                // The discarded getClass() call throws NullPointerException if the target is null.
                activity.getClass();
                Log.d("D", "List File Downloaded !");
                activity.parseLinks(activity.openLinksStream(file));
                return;
            default:
                ListsFragment fragment = (ListsFragment) target;
                fragment.getClass();
                Log.d("D", "List File Downloaded !");
                fragment.loadLists(fragment.openListStream(file));
        }
    }
}

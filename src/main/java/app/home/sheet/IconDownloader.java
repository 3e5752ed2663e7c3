/*
 * Starts a Firebase Storage download of storageReference into the local file and attaches success
 * and failure listeners that carry the same mode. Mode 0 leads to the icon handling, which
 * refreshes the fragment's list; any other value leads to the image handling, which only logs. run
 * only queues the asynchronous download and returns right away.
 */
package app.home.sheet;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;

import java.io.File;

public final class IconDownloader implements Runnable {

    public final int mode;
    public final ListsFragment owner;
    public final StorageReference storageReference;
    public final File file;
    public final String name;

    public IconDownloader(ListsFragment fragmentObj, StorageReference storageReference, File file, String name, int mode) {
        this.mode = mode;
        this.owner = fragmentObj;
        this.storageReference = storageReference;
        this.file = file;
        this.name = name;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                ListsFragment listFragObj = owner;
                // getFile writes into the given File; the listeners are attached immediately
                // after, and the task reports its result to them.
                FileDownloadTask task = storageReference.getFile(file);
                task.addOnSuccessListener(new DownloadSuccessListener(listFragObj, name, 0));
                task.addOnFailureListener(new DownloadFailureListener(listFragObj, name, 0));
            }
            default -> {
                ListsFragment listFragObj2= owner;
                FileDownloadTask task2 = storageReference.getFile(file);
                task2.addOnSuccessListener(new DownloadSuccessListener(listFragObj2, name, 1));
                task2.addOnFailureListener(new DownloadFailureListener(listFragObj2, name, 1));
            }
        }
    }
}

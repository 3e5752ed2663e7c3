// Stand-in for Firebase Storage's FileDownloadTask, over a play-services Task.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Listeners attach to the public source's Task; unlike Firebase's class, this one is not itself a
 * Task.
 */
public class FileDownloadTask {
    public final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    public static class TaskSnapshot {
        public final long totalByteCount;

        public TaskSnapshot(long totalByteCount) {
            this.totalByteCount = totalByteCount;
        }
    }
}

// Stand-in for Firebase Storage's FileDownloadTask, over a play-services Task.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public class c_2 {
    public final TaskCompletionSource<b_2> source = new TaskCompletionSource<>();

    public c_2 addOnSuccessListener(OnSuccessListener<? super b_2> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    public c_2 addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }
}

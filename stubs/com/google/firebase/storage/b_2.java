// Stand-in for Firebase Storage's FileDownloadTask.TaskSnapshot.
package com.google.firebase.storage;

public class b_2 {
    public final long totalByteCount;

    public b_2(long totalByteCount) {
        this.totalByteCount = totalByteCount;
    }
}

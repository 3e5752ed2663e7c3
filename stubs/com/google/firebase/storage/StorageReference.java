// Stand-in for Firebase Storage's StorageReference: a path inside the local bucket folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    public final File location;

    public StorageReference(File location) {
        this.location = location;
    }

    public StorageReference child(String path) {
        return new StorageReference(location == null ? null : new File(location, path));
    }

    /** Copies the object into the file. */
    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask();
        try {
            if (location == null || !location.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + location);
            }
            // Copies on the calling thread, so the task is done on return; Firebase downloads in
            // the background.
            Files.copy(location.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            task.source.setResult(new FileDownloadTask.TaskSnapshot(location.length()));
        } catch (Exception e) {
            task.source.setException(e);
        }
        return task;
    }
}

// Stand-in for Firebase Storage's StorageReference: a path inside the local bucket folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class g {
    public final File location;

    public g(File location) {
        this.location = location;
    }

    /** child(path) */
    public g a(String path) {
        return new g(location == null ? null : new File(location, path));
    }

    /** getFile(destination): copies the object into the file. */
    public c_2 b(File destination) {
        c_2 task = new c_2();
        try {
            if (location == null || !location.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + location);
            }
            Files.copy(location.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            task.source.setResult(new b_2(location.length()));
        } catch (Exception e) {
            task.source.setException(e);
        }
        return task;
    }
}

// Stand-in for Firebase Storage (FirebaseStorage): the cloud bucket is a local folder named by the Java
// system property lovlicator.storage.dir; without it, or without the object, downloads fail.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        String dir = System.getProperty("lovlicator.storage.dir");
        return new StorageReference(dir == null ? null : new File(dir));
    }
}

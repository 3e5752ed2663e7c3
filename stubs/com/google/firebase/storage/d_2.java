// Stand-in for Firebase Storage (FirebaseStorage): the cloud bucket is a local folder named by the Java
// system property lovlicator.storage.dir; without it, or without the object, downloads fail.
package com.google.firebase.storage;

import java.io.File;

public class d_2 {
    private static final d_2 instance = new d_2();

    /** getInstance() */
    public static d_2 a() {
        return instance;
    }

    /** getReference(): the bucket's root. */
    public g c() {
        String dir = System.getProperty("lovlicator.storage.dir");
        return new g(dir == null ? null : new File(dir));
    }
}

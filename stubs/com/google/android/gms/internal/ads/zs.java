// Stand-in for the ads SDK's repackaged splitter strategy (the ads SDK is not rebuilt here): pieces of
// a fixed length.
package com.google.android.gms.internal.ads;

public class zs {
    public final int length = 4000;

    public zs(int kind, byte unused) {
    }
}

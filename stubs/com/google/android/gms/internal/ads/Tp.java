// Stand-in for the ads SDK's repackaged fixed-length splitter (the ads SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

public class Tp {
    public final zs strategy;

    public Tp(zs strategy, int kind) {
        this.strategy = strategy;
    }
}

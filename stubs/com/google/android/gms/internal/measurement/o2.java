// Stand-in for the measurement SDK's protobuf-lite builder (not served here): it builds a copy of the
// default message, copied on the first write so the default stays untouched.
package com.google.android.gms.internal.measurement;

public abstract class o2 {
    public final p2_2 defaultInstance;
    public p2_2 w;
    private boolean copied;

    public o2(p2_2 instance) {
        this.defaultInstance = instance;
        this.w = instance;
    }

    /** copyOnWrite() */
    public final void e() {
        if (!copied) {
            w = w.copy();
            copied = true;
        }
    }

    public final p2_2 build() {
        copied = false;
        return w;
    }
}

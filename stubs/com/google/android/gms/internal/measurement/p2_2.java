// Stand-in for the measurement SDK's protobuf-lite message base (not served here): a message that can
// copy itself.
package com.google.android.gms.internal.measurement;

public abstract class p2_2 implements Cloneable {
    public p2_2 copy() {
        try {
            return (p2_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

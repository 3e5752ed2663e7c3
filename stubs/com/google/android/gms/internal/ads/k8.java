// Stand-in for the ads SDK's client-side flags (the ads SDK is not rebuilt here): both are off.
package com.google.android.gms.internal.ads;

public class k8 {
    public static final k8 a = new k8(false);
    public static final k8 b = new k8(false);
    private final Object value;

    public k8(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}

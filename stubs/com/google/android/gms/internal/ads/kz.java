// Stand-in for the ads SDK's future callback (the ads SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

public interface kz {
    void j(Object result);

    void u(Throwable error);
}

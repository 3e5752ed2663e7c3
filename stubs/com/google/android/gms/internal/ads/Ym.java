// Stand-in for the ads SDK's initialisation callback (the ads SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

import shared.AdsSettingsManager;

public class Ym {
    public final AdsSettingsManager manager;

    public Ym(AdsSettingsManager manager, int kind) {
        this.manager = manager;
    }
}

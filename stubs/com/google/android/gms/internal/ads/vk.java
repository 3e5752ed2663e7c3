// Stand-in for the ads SDK's background initialisation task (the ads SDK is not rebuilt here).
package com.google.android.gms.internal.ads;

import android.content.Context;

import shared.AdsInitTask;
import shared.AdsSettingsManager;

public class vk extends AdsInitTask {
    public vk(AdsSettingsManager manager, int kind, Context context) {
        super(manager, kind, context);
    }
}

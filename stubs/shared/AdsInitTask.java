// Stand-in for the ads SDK's off-thread initialisation task (the ads SDK is not rebuilt here).
package shared;

import android.content.Context;

public class AdsInitTask implements Runnable {
    private final AdsSettingsManager manager;
    private final Context context;

    public AdsInitTask(AdsSettingsManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}

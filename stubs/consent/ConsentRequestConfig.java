// Stand-in for the Play app-update context module (a store service, not rebuilt here).
package consent;

import android.content.Context;

public class ConsentRequestConfig {
    public final Context context;

    public ConsentRequestConfig(Context context, boolean unused) {
        this.context = context;
    }
}

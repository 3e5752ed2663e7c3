// Stand-in for the Play AppUpdateManager (a store service, not rebuilt here). It answers "no update"
// (availability 1) unless a test offers one with offerUpdate.
package consent;

import android.content.Context;

import appupdate.AppUpdateInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IntentLauncher {
    private static int availability = 1;
    public final Context context;

    public IntentLauncher(Context context) {
        this.context = context;
    }

    /** For tests: 2 offers an update, 3 reports one in progress, 1 none. */
    public static void offerUpdate(int updateAvailability) {
        availability = updateAvailability;
    }

    /** getAppUpdateInfo() */
    public Task<AppUpdateInfo> requestUpdate() {
        // Completes at once with the stored value, unlike Play's getAppUpdateInfo, which queries
        // the store.
        return Tasks.forResult(new AppUpdateInfo(availability));
    }
}

// Stand-in for the Play update flow (a store service, not rebuilt here): it records the started flow;
// no store is there to install anything.
package appupdate;

import android.app.Activity;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateFlow {
    public static final List<AppUpdateInfo> started = new ArrayList<>();

    /** Starts an immediate update for the activity's result. */
    public static void startUpdateFlowForResult(AppUpdateInfo info, Activity activity)
            throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions())) {
            throw new IntentSender.SendIntentException("No update to start");
        }
        started.add(info);
    }
}

// Stand-in for the Play update flow (a store service, not rebuilt here): it records the started flow;
// no store is there to install anything.
package G2;

import android.app.Activity;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public static final List<a> started = new ArrayList<>();

    /** startUpdateFlowForResult(info, IMMEDIATE, activity, requestCode) */
    public static void b(a info, Activity activity) throws IntentSender.SendIntentException {
        if (info.a(l_2.a()) == null) {
            throw new IntentSender.SendIntentException("No update to start");
        }
        started.add(info);
    }
}

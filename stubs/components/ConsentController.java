// Stand-in for the Play app-update component (a store service, not rebuilt here): it provides the
// update manager.
package components;

import consent.ConsentRequestConfig;
import consent.IntentLauncher;
import providers.InstanceProvider;

public class ConsentController {
    public final Object informationProvider;

    public ConsentController(ConsentRequestConfig config) {
        IntentLauncher manager = new IntentLauncher(config.context);
        informationProvider = new InstanceProvider(manager);
    }
}

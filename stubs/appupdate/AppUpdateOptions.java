// Stand-in for the Play AppUpdateOptions (a store service, not rebuilt here): immediate updates, the only
// kind the app asks for.
package appupdate;

public class AppUpdateOptions {
    private static final AppUpdateOptions IMMEDIATE = new AppUpdateOptions();

    private AppUpdateOptions() {
    }

    public static AppUpdateOptions defaultOptions() {
        return IMMEDIATE;
    }
}

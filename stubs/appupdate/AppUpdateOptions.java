// Stand-in for the Play AppUpdateOptions (a store service, not rebuilt here): immediate updates.
package appupdate;

public class AppUpdateOptions {
    public static final int IMMEDIATE = 1;
    public final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions() {
        return new AppUpdateOptions(IMMEDIATE);
    }
}

// Stand-in for the Play AppUpdateInfo (a store service, not rebuilt here).
package appupdate;

public class AppUpdateInfo {
    /** 1 none, 2 available, 3 in progress. */
    public final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    /** Whether an update of the options' type can start: one is available or in progress. */
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateAvailability == 2 || updateAvailability == 3;
    }
}

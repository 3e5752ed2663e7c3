// Stand-in for the Play AppUpdateInfo (a store service, not rebuilt here).
package G2;

public class a {
    /** updateAvailability(): 1 none, 2 available, 3 in progress. */
    public final int a;

    public a(int availability) {
        this.a = availability;
    }

    /** The options when their update type is allowed for this update, else null. */
    public Object a(Object options) {
        return a == 2 || a == 3 ? options : null;
    }
}

// Stand-in for the Play AppUpdateOptions (a store service, not rebuilt here): immediate updates.
package G2;

public class l_2 {
    public static final int IMMEDIATE = 1;

    /** AppUpdateOptions.defaultOptions(IMMEDIATE) */
    public static Object a() {
        return IMMEDIATE;
    }
}

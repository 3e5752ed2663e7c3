// Stand-in for the Play services Objects helper: equality that accepts nulls.
package app.common;

public class ObjectCompare {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}

package t;

/** The R8-outlined linear step of the lookup-table interpolator: (x - y) * z + w. */
public final class a {
    public static float a(float x, float y, float z, float w) {
        return (x - y) * z + w;
    }
}

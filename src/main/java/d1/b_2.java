package d1;

public enum b_2 {
    /**
     * JSON format. The file name extension is `.json`.
     */
    JSON(".json"),

    /**
     * ZIP format. The file name extension is `.zip`.
     */
    ZIP(".zip"),

    /**
     * GZIP format. The file name extension is `.gz`.
     */
    GZIP(".gz");

    /**
     * Includes the leading dot, so "cache" + GZIP gives "cache.gz".
     */
    public final String v;

    b_2(String extension) {
        this.v = extension;
    }

    @Override
    public final String toString() {
        return v;
    }
}

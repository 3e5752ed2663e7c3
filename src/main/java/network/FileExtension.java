package network;

public enum FileExtension {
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
    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}

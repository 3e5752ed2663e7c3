// Stand-in for the ads SDK's wrapper of a failed module load.
package app.ads.util;

public class ModuleLoadException extends Exception {
    public ModuleLoadException(Exception cause) {
        super(cause);
    }
}

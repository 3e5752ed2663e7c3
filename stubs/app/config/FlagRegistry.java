// Stand-in for the ads SDK's flag registry (the ads SDK is not rebuilt here): signal collection is on,
// with three webview initialisation attempts.
package app.config;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.internal.ads.K7;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<Object, Object> flags = new HashMap<>();

    public FlagRegistry() {
        flags.put(K7.n9, Boolean.TRUE);
        flags.put(K7.o9, 3);
    }
}

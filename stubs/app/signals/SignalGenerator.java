// Stand-in for the ads SDK's signal generator (the ads SDK is not rebuilt here): it counts its
// webview initialisation attempts.
package app.signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public Object eventContext = new Object();
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public int retries;

    public void retryWebViewInit() {
        retries++;
    }
}

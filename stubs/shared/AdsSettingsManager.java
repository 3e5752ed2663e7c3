// Stand-in for the ads SDK's settings manager that MainActivity's inlined initialisation drives (the ads
// SDK is not rebuilt here): initialize marks the SDK ready and tells the queued listeners.
package shared;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import callbacks.InitializationListener;

public class AdsSettingsManager {
    private static AdsSettingsManager instance;
    public final Object lock = new Object();
    public final Object initLock = new Object();
    public final ArrayList<InitializationListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public Client client;

    public static synchronized AdsSettingsManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingsManager();
        }
        return instance;
    }

    public String getStatus() {
        return initialized ? "ready" : "not ready";
    }

    public void createClient(Context context) throws RemoteException {
        if (client == null) {
            client = new Client();
        }
    }

    public void initialize(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
            for (InitializationListener listener : listeners) {
                listener.onInitializationComplete();
            }
            listeners.clear();
        }
    }

    /** The SDK client; it keeps what it is handed. */
    public static class Client {
        public Object initCallback;
        public Object adapterCreator;

        public void setInitCallback(Object callback) {
            initCallback = callback;
        }

        public void setAdapterCreator(Object creator) {
            adapterCreator = creator;
        }
    }
}

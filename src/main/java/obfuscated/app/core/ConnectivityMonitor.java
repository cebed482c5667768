package obfuscated.app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Follows whether the device is connected (as WorkManager's NetworkStateTracker): getState reads it,
 * update keeps it; DispatchReceiver kind 2 updates it on each connectivity broadcast.
 */
public class ConnectivityMonitor {
    public static final String TAG = "NetworkStateTracker";
    public final Context context;
    public volatile boolean connected;

    public ConnectivityMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean getState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    public void update(boolean connected) {
        this.connected = connected;
    }
}

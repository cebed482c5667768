/*
 * Stand-in for Firebase Messaging (push messaging is not rebuilt; the served library has no such members): the
 * token sync task, which DispatchReceiver kind 11 runs again once the device is connected; the sync
 * itself has no push server to ask.
 */
package obfuscated.app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

public class TokenSyncTask implements Runnable {
    public final FirebaseMessaging messaging;

    public TokenSyncTask(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) messaging.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    /** The sync, which here has no push server to ask for a token. */
    @Override
    public void run() {
        Log.d("FirebaseMessaging", "Sync: no push server, connected = " + isConnected());
    }
}

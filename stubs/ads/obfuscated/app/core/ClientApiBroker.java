/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the client API broker: its error reporter, its local delegate creator and the fallback log.
 */
package obfuscated.app.core;

import android.content.Context;
import android.util.Log;

public final class ClientApiBroker {
    public Object errorReporter;
    public Object localDelegateCreator;

    public static void logFallback(Context context, String what) {
        Log.i("Ads", "Fallback to the client for " + what);
    }
}

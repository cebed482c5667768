package obfuscated.app.core;

import android.util.Log;

import java.util.HashMap;

/** The Facebook SDK's log (as its Logger): strings to hide in log lines, and developer errors. */
public final class MetricsCache {
    public static final HashMap map = new HashMap();

    private MetricsCache() {
    }

    /** A call that the SDK cannot carry out because the app passed incomplete values. */
    public static void logDeveloperError() {
        Log.w("AppEvents", "Developer error: a purchase needs an amount and a currency");
    }
}

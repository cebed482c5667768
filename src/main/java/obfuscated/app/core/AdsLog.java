/*
 * Writes the ads code's messages to the Android log under the tag Ads, each method at its own
 * level.
 */
package obfuscated.app.core;

import android.util.Log;

/**
 * Logger of the ads code.
 */
public final class AdsLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /**
     * Logs at error level like error, but with no throwable attached.
     */
    public static void log(String message) {
        Log.e(TAG, message);
    }
}

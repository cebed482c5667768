/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): its debug switches and log. The
 * debug tools of the main screen act only while enabled is set; log lines reach logcat only while
 * loggingEnabled is set (the main screen sets it on a test device).
 */
package obfuscated.app.core;

import android.util.Log;

public final class DebugFlags {
    public static boolean enabled;
    public static boolean loggingEnabled;

    private DebugFlags() {
    }

    public static void log(String message) {
        if (loggingEnabled) {
            Log.d("cApp", String.valueOf(message));
        }
    }
}

/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the measurement log,
 * written to logcat.
 */
package obfuscated.app.core;

import android.util.Log;

public final class EventLog {
    public final Channel error = new Channel();

    /** The app id as the log shows it. */
    public static Object safeAppId(String appId) {
        return appId == null ? null : "'" + appId + "'";
    }

    /** The error level of the log. */
    public static final class Channel {

        public void log(String message, Object arg) {
            Log.e("FA", message + ": " + arg);
        }

        public void logWithAppId(Object appId, String message, Object arg) {
            Log.e("FA", message + ": " + appId + ", " + arg);
        }
    }
}

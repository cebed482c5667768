/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the measurement log,
 * written to logcat in channels by level. The Facebook SDK's copies use the same name for its
 * app-events logger, whose implementation is mapper.
 */
package obfuscated.app.core;

import android.util.Log;

public class EventLogger {
    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel warnLog = new Channel(Log.WARN);
    public final Channel infoLog = new Channel(Log.INFO);
    public final Channel debugLog = new Channel(Log.DEBUG);
    public AnalyticsLogger mapper;

    /** A value as the log writes it. */
    public static LogValue toLogValue(String value) {
        return new LogValue(value);
    }

    /** One level of the log. */
    public static class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(String message, Object arg) {
            log(message + ": " + arg);
        }

        public void log(String message, Object arg1, Object arg2) {
            log(message + ": " + arg1 + ", " + arg2);
        }

        public void log(String message, Object arg1, Object arg2, Object arg3) {
            log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
        }

        public void logWithValue(LogValue value, String message, Object arg) {
            log(message + ": " + value + ", " + arg);
        }

        public void logWithValues(String message, LogValue arg1, LogValue arg2, LogValue arg3) {
            log(message, arg1, arg2, arg3);
        }

        /** A message about the app with the given id. */
        public void logWithPrefix(String appId, String message, String arg) {
            log("[" + appId + "] " + message + ": " + arg);
        }
    }
}

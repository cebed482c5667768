/*
 * Sends log messages to the Android log under one tag, mapping java.util.logging levels to log
 * priorities, and can also write the tag into a JSON params object.
 */
package obfuscated.app.core;

import android.util.JsonWriter;
import android.util.Log;

import java.io.IOException;
import java.util.logging.Level;

public final class LogcatLogger implements LevelLogger, JsonWritable {
    public static LogcatLogger instance;
    public String tag;

    public LogcatLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Buckets by level value: below 500 is verbose, 500-799 is debug (FINE, CONFIG), 800-899 is
     * info, 900-999 is warn, and 1000 and up is error.
     */
    public static int toAndroidPriority(Level level) {
        int value = level.intValue();
        if (value < 800) {
            if (value >= 500) {
                return Log.DEBUG;
            }
            return Log.VERBOSE;
        } else if (value < 900) {
            return Log.INFO;
        } else {
            if (value < 1000) {
                return Log.WARN;
            }
            return Log.ERROR;
        }
    }

    @Override
    public void log(Level level, String msg) {
        // OFF suppresses the message entirely.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), this.tag, msg);
        }
    }

    @Override
    public void writeTo(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        // A null tag leaves the params object empty.
        if (this.tag != null) {
            writer.name("error_description").value(this.tag);
        }
        writer.endObject();
    }

    @Override
    public void logThrowable(Level level, String msg, Throwable error) {
        if (level != Level.OFF) {
            // The stack trace is appended after a newline in the same log entry.
            Log.println(toAndroidPriority(level), this.tag, msg + "\n" + Log.getStackTraceString(error));
        }
    }
}

package obfuscated.app.core;

import java.util.logging.Level;

/** Writes log messages at java.util.logging levels. */
public interface LevelLogger {
    void log(Level level, String message);

    void logThrowable(Level level, String message, Throwable error);
}

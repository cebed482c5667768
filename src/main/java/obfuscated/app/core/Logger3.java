package obfuscated.app.core;

import androidx.work.Logger;

/** WorkManager's logger under the name that the copies use; it hands on to androidx.work.Logger. */
public final class Logger3 {
    private static final Logger3 INSTANCE = new Logger3();

    private Logger3() {
    }

    public static Logger3 get() {
        return INSTANCE;
    }

    public static Logger3 getInstance() {
        return INSTANCE;
    }

    public static String makeTag(String name) {
        return Logger.tagWithPrefix(name);
    }

    public void debug(String tag, String message) {
        Logger.get().debug(tag, message);
    }

    public void debug(String tag, String message, Throwable error) {
        Logger.get().debug(tag, message, error);
    }

    public void error(String tag, String message) {
        Logger.get().error(tag, message);
    }
}

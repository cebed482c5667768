package obfuscated.app.core;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * The Facebook SDK's settings as its copies read them (as FacebookSdk): the app id and context,
 * whether native login may run, the logging behaviours (one set under several names) and the
 * executor of its background work.
 */
public final class EventDefaults {
    public static final HashSet loggingBehaviors = new HashSet();
    public static final HashSet flags = loggingBehaviors;
    public static final HashSet cache = loggingBehaviors;
    public static final HashSet behaviors = loggingBehaviors;
    public static final HashSet defaults = loggingBehaviors;
    public static String applicationId;
    public static Context applicationContext;
    public static boolean enabled;

    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    /** Logs that the view tree was sent for app indexing. */
    public static void onIndexingComplete() {
        Log.d("ViewIndexer", "Successfully send UI component tree to server");
    }
}

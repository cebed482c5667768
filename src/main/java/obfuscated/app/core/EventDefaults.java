package obfuscated.app.core;

import android.content.Context;

import java.util.HashSet;

/**
 * The Facebook SDK's settings as its copies read them (as FacebookSdk): the app id and context,
 * whether native login may run, and the logging behaviours (one set under several names).
 */
public final class EventDefaults {
    public static final HashSet loggingBehaviors = new HashSet();
    public static final HashSet flags = loggingBehaviors;
    public static String applicationId;
    public static Context applicationContext;
    public static boolean enabled;
}

package obfuscated.app.core;

import com.facebook.appevents.internal.SessionInfo;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Facebook SDK's app session state (as its ActivityLifecycleTracker's statics): the current
 * session, how many activities are in the foreground, the app id, and the task that ends the session
 * after a pause, guarded by lock.
 */
public final class SessionTracker {
    public static SessionInfo currentSession;
    public static final AtomicInteger foregroundActivityCount = new AtomicInteger();
    public static String appId;
    public static final Object lock = new Object();
    public static ScheduledFuture scheduledTask;

    private SessionTracker() {
    }
}

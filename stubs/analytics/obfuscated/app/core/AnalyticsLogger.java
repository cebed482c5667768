/*
 * Stand-in for Facebook's app-events logger (what the app calls AnalyticsLogger): analytics services
 * are not rebuilt here, and the served SDK's logger needs FacebookSdk initialised and sends its queue
 * to Facebook's servers. Events are written to the log and go nowhere else; no network.
 */
package obfuscated.app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class AnalyticsLogger {
    public static final Object lock = new Object();
    public static final java.util.concurrent.ScheduledThreadPoolExecutor backgroundExecutor = new java.util.concurrent.ScheduledThreadPoolExecutor(1);

    public AnalyticsLogger(Context context, String appId) {
    }

    public void logEvent(String name, Double valueToSum, Bundle params, boolean isImplicit, UUID sessionId) {
        Log.d("AnalyticsLogger", name + " " + params + " session " + sessionId);
    }

    /** An event that the SDK logs about itself. */
    public void logSdkEvent(String name, Double valueToSum, Bundle params, boolean isImplicit, UUID sessionId) {
        logEvent(name, valueToSum, params, isImplicit, sessionId);
    }

    public void logEvent(String name, Bundle params) {
        logEvent(name, null, params, false, AnalyticsConfig.getSessionId());
    }
}

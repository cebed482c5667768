package obfuscated.app.core;

import com.facebook.FacebookSdk;

/** Whether app events are logged on their own (the Facebook SDK's setting; off until the SDK is set up). */
public final class AnalyticsGate {
    private AnalyticsGate() {
    }

    public static boolean isEnabled() {
        return FacebookSdk.isInitialized() && FacebookSdk.getAutoLogAppEventsEnabled();
    }
}

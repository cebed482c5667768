/*
 * Stand-in for the session id of Facebook's app-events logger (what the app calls AnalyticsConfig):
 * one id for the life of the process, handed to AnalyticsLogger.logEvent.
 */
package obfuscated.app.core;

import java.util.UUID;

public final class AnalyticsConfig {
    private static final UUID SESSION_ID = UUID.randomUUID();

    private AnalyticsConfig() {
    }

    public static UUID getSessionId() {
        return SESSION_ID;
    }
}

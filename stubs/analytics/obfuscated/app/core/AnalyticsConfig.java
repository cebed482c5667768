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

    /** Whether the SDK logs app events by itself (its default: yes). */
    public static boolean isEnabled() {
        return true;
    }

    public static UUID getSessionId() {
        return SESSION_ID;
    }
}

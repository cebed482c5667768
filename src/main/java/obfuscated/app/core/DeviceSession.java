package obfuscated.app.core;

/** The app-indexing session of this process (as the Facebook SDK's CodelessManager). */
public final class DeviceSession {
    public static String sessionId;
    public static boolean indexingEnabled;

    private DeviceSession() {
    }
}

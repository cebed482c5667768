package obfuscated.app.core;

/** The Facebook SDK's gatekeepers of an app (fetched from the Graph API; none are fetched here, so each has its default). */
public final class SettingsFlags {
    private SettingsFlags() {
    }

    public static boolean getBoolean(String name, String applicationId, boolean defaultValue) {
        return defaultValue;
    }
}

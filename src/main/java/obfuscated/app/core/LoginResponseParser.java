package obfuscated.app.core;

/** Reads the login tooltip's settings from the app's fetched settings. */
public final class LoginResponseParser {
    private LoginResponseParser() {
    }

    public static LoginPayload parse(String applicationId, boolean forceRequest) {
        FetchedAppSettings settings = AppSettingsManager.queryAppSettings(applicationId, forceRequest);
        return new LoginPayload(settings != null, settings);
    }
}

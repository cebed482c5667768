package obfuscated.app.core;

/** The settings an app is set up with (AppInfo reads its id). */
public final class AppConfig {
    public final String appId;

    public AppConfig(String appId) {
        this.appId = appId;
    }
}

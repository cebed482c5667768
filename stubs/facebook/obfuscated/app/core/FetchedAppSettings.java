/*
 * Stand-in for a Facebook SDK internal that talks to the Graph API (Facebook's servers are not
 * rebuilt; the served SDK names these otherwise): the app settings fetched
 * from the Graph API.
 */
package obfuscated.app.core;

public final class FetchedAppSettings {
    public final boolean autoEventSetupEnabled;
    public boolean autoLogEnabled;

    public FetchedAppSettings(boolean autoEventSetupEnabled) {
        this.autoEventSetupEnabled = autoEventSetupEnabled;
    }
}

/*
 * Stand-in for a Facebook SDK internal that talks to the Graph API (Facebook's servers are not
 * rebuilt; the served SDK names these otherwise): the app settings that the
 * SDK fetches from the Graph API. None are fetched here, so there are none.
 */
package obfuscated.app.core;

public final class AppSettingsManager {

    /** The settings fetched earlier, without a new request: none. */
    public static FetchedAppSettings getSettings(String appId) {
        return null;
    }

    public static FetchedAppSettings queryAppSettings(String appId, boolean forceRequest) {
        return null;
    }
}

/*
 * Stand-in for a Facebook SDK internal that talks to the Graph API (Facebook's servers are not
 * rebuilt; the served SDK names these otherwise): the device's attribution
 * identifiers. The advertising id comes from the ads services, which are not rebuilt, so it is
 * absent.
 */
package obfuscated.app.core;

import android.content.Context;

public final class AppSettings {
    public final String advertiserId;

    public AppSettings(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public static AppSettings fromContext(Context context) {
        return context == null ? null : new AppSettings(null);
    }

    public String getAdvertiserId() {
        return advertiserId;
    }
}

/*
 * Refreshes the stored auto-event-setup flag from the server. The refresh runs only when the
 * feature check passes and the fetched app settings allow it. It then asks for that single field
 * for the device's advertiser id and saves the boolean answer with the task's timestamp. The
 * fetching flag is cleared at the end whether or not a request was sent, so a later refresh can
 * start.
 */
package obfuscated.app.core;

import android.os.Bundle;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {
    public final long timestamp;

    public AutoEventSetupTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (AutoEventSetupManager.enabledCheck.isEnabled()) {
            ParcelUtils.ensureInitialized();
            FetchedAppSettings fetchedAppSettings = AppSettingsManager.queryAppSettings(EventDefaults.applicationId, false);
            if (fetchedAppSettings != null && fetchedAppSettings.autoEventSetupEnabled) {
                ParcelUtils.ensureInitialized();
                AppSettings appSettings = AppSettings.fromContext(EventDefaults.applicationContext);
                // Without an advertiser id no request is sent, and the saved setting stays as it
                // was.
                String advertiserId = (appSettings == null || appSettings.getAdvertiserId() == null) ? null : appSettings.getAdvertiserId();
                if (advertiserId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("advertiser_id", appSettings.getAdvertiserId());
                    bundle.putString("fields", "auto_event_setup_enabled");
                    ParcelUtils.ensureInitialized();
                    final EventRequest request = EventRequest.forApplication(EventDefaults.applicationId);
                    request.forceApplicationRequest = true;
                    request.parameters = bundle;
                    JSONObject json = request.executeAndWait().jsonObject;
                    // With no JSON body the setting is left untouched. A body that lacks the field
                    // stores false, which is the optBoolean default.
                    if (json != null) {
                        final AutoEventSetupSetting setting = AutoEventSetupManager.setting;
                        setting.value = json.optBoolean("auto_event_setup_enabled", false);
                        // The time recorded is the one given at construction, not the moment the
                        // answer arrived.
                        setting.lastTimestamp = this.timestamp;
                        AutoEventSetupManager.saveSetting(setting);
                    }
                }
            }
        }
        // This runs after every branch above that returns normally. Without it the fetching flag
        // would stay set.
        AutoEventSetupManager.fetching.set(false);
    }
}

package obfuscated.app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Facebook SDK's auto event setup settings (as UserSettingsManager): whether the advertiser id
 * may be collected, the fetched auto event setup flag, and whether a fetch is running. A saved
 * setting is kept in the SDK's preferences when the SDK has a context.
 */
public final class AutoEventSetupManager {
    public static final AutoEventSetupSetting enabledCheck = new AutoEventSetupSetting("com.facebook.sdk.AdvertiserIDCollectionEnabled", false);
    public static final AutoEventSetupSetting setting = new AutoEventSetupSetting("auto_event_setup_enabled", false);
    public static final AtomicBoolean fetching = new AtomicBoolean(false);

    public static void saveSetting(AutoEventSetupSetting value) {
        Context context = EventDefaults.applicationContext;
        if (context != null) {
            context.getSharedPreferences("com.facebook.sdk.USER_SETTINGS", Context.MODE_PRIVATE).edit()
                    .putBoolean(value.key, value.value)
                    .putLong(value.key + "_timestamp", value.lastTimestamp)
                    .apply();
        }
    }
}

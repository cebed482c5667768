package obfuscated.app.core;

/**
 * Init-complete listener handed to the settings manager: clears the manager's initializing flag
 * and sets initialized.
 */
public final class AdsSettingsCallback {
    public final AdsSettingsManager settingsManager;

    public AdsSettingsCallback(AdsSettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public void onInitializationComplete() {
        synchronized (settingsManager.initLock) {
            settingsManager.initializing = false;
            settingsManager.initialized = true;
        }
    }
}

package obfuscated.app.core;

/** A user setting of the Facebook SDK: its value and when it was last fetched. */
public final class AutoEventSetupSetting {
    public final String key;
    public boolean value;
    public long lastTimestamp;

    public AutoEventSetupSetting(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

    public boolean isEnabled() {
        return value;
    }
}

/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the settings, each at the
 * default of its flag (no remote configuration here).
 */
package obfuscated.app.core;

public final class MeasurementConfig {

    public int getClampedInt(String appId, Object flag, int min, int max) {
        int value = (Integer) ((ConfigFlags) flag).defaultValue;
        return Math.max(min, Math.min(max, value));
    }

    public boolean isEnabled(String appId, Object flag) {
        return (Boolean) ((ConfigFlags) flag).defaultValue;
    }
}

/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): a measurement setting
 * with its default value.
 */
package obfuscated.app.core;

public final class ConfigFlags {
    public static final ConfigFlags MAX_EVENT_PARAMS = new ConfigFlags(25);
    public static final ConfigFlags CLEAR_DEFAULTS_ON_EMPTY = new ConfigFlags(true);
    public static final ConfigFlags DELETE_DEFAULTS_ON_EMPTY = new ConfigFlags(true);

    public final Object defaultValue;

    public ConfigFlags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

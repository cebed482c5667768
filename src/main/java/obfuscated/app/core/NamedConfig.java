/*
 * Immutable pairing of a name with a ConfigSource, both set once in the constructor.
 */
package obfuscated.app.core;

public final class NamedConfig {

    public final String name;
    public final ConfigSource config;

    public NamedConfig(String name, ConfigSource config) {
        this.name = name;
        this.config = config;
    }

}

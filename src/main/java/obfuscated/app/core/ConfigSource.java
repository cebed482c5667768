package obfuscated.app.core;

/**
 * A named source of settings (NamedConfig).
 */
public class ConfigSource {
}

/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the
 * flags of trigger URIs (the Privacy Sandbox's attribution triggers); no remote configuration
 * reaches them, so they keep their default, off.
 */
package obfuscated.app.core;

public final class FeatureFlags {
    public static final ConfigFlags TRIGGERS_ENABLED = new ConfigFlags(false);
    public static final ConfigFlags TRIGGER_REGISTRATION_ENABLED = new ConfigFlags(false);
    public static final ConfigFlags TRIGGER_RETRY_ENABLED = new ConfigFlags(false);

    private FeatureFlags() {
    }
}

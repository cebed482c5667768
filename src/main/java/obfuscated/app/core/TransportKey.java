package obfuscated.app.core;

/**
 * Key of a SchedulerConfig's backoff values.
 */
public interface TransportKey {
}

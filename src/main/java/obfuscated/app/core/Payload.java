package obfuscated.app.core;

/**
 * A value handed to a ValueConsumer.
 */
public interface Payload {
}

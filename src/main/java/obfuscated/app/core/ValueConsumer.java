/*
 * Single-method callback interface that accepts one Payload value per call.
 */
package obfuscated.app.core;

public interface ValueConsumer {
    void accept(Payload value);
}

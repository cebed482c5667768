/*
 * Marker interface with no methods, so implementing it only tags a type as a Listener.
 */
package obfuscated.app.core;

public interface Listener {
}

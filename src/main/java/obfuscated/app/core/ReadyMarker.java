/*
 * Declares no methods, so implementing it requires no code at all.
 */
package obfuscated.app.core;

public interface ReadyMarker {
}

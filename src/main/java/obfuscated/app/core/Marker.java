package obfuscated.app.core;

/**
 * Marker interface without members.
 * Declares no members, so implementing it adds only the type.
 * Declares no members, so implementing it only tags a type.
 */
public interface Marker {
}

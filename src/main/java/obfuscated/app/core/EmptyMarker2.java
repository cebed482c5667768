/*
 * Marker interface with no members, so implementers provide no methods.
 */
package obfuscated.app.core;

public interface EmptyMarker2 {
}

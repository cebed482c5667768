/*
 * Implements Marker without declaring any members of its own.
 */
package obfuscated.app.core;

public final class NoopMarker implements Marker {

}

/*
 * Empty marker interface; it declares nothing for implementers to provide.
 */
package obfuscated.app.core;

public interface ResultMarker {
}

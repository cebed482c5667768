/*
 * Empty marker interface; implementing it adds no methods.
 */
package obfuscated.app.core;

public interface Marker2 {}

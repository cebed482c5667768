package obfuscated.app.core;

/** A callback of a Play services service connection. */
public interface ServiceDelegate {
}

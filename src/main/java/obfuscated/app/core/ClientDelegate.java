package obfuscated.app.core;

/** A callback of a Play services client. */
public interface ClientDelegate {
}

package obfuscated.app.core;

/** Marker of a binder interface (BaseOption). */
public interface OptionMarker {
}

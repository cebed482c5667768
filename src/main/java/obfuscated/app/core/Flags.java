package obfuscated.app.core;

/** Build-time switches of the library copies. */
public final class Flags {
    public static final boolean DEBUG = false;
}

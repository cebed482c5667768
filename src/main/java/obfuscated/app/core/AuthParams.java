package obfuscated.app.core;

/** The options of a login request: whether the native Facebook app may be used. */
public final class AuthParams {
    public boolean nativeAllowed = true;
}

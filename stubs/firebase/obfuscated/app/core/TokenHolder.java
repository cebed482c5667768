/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a credential of one string. ParcelCreator reads it back.
 */
package obfuscated.app.core;

public final class TokenHolder extends AuthRecord {
    public final String value;

    public TokenHolder(String value) {
        super(null, value);
        this.value = value;
    }
}

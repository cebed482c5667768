/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a credential of one code. ParcelCreator reads it back.
 */
package obfuscated.app.core;

public final class CodeHolder extends AuthRecord {
    public final String value;

    public CodeHolder(String value) {
        super(null, value);
        this.value = value;
    }
}

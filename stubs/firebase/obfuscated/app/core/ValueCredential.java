/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a credential of one value. ParcelCreator reads it back.
 */
package obfuscated.app.core;

public final class ValueCredential extends AuthRecord {
    public final String value;

    public ValueCredential(String value) {
        super(null, value);
        this.value = value;
    }
}

/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a credential of two strings. ParcelCreator reads it back.
 */
package obfuscated.app.core;

public final class StringPair extends AuthRecord {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        super(null, first, second);
        this.first = first;
        this.second = second;
    }
}

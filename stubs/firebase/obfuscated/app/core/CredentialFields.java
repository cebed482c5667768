/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a credential of four strings and a flag. ParcelCreator reads it back.
 */
package obfuscated.app.core;

public final class CredentialFields extends AuthRecord {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final boolean flag;

    public CredentialFields(String first, String second, String third, String fourth, boolean flag) {
        super(new int[] {1, 2, 4, 6, 5}, first, second, third, fourth, flag);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }
}

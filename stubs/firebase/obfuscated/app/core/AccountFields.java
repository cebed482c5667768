/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a credential of four strings and a flag. ParcelCreator reads it back.
 */
package obfuscated.app.core;

public final class AccountFields extends AuthRecord {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final boolean flag;

    public AccountFields(String first, String second, String third, String fourth, boolean flag) {
        super(null, first, second, third, fourth, flag);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }
}

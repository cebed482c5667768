/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a credential of two strings and two flags. ParcelCreator reads it back.
 */
package obfuscated.app.core;

public final class FlaggedStringPair extends AuthRecord {
    public final String first;
    public final String second;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FlaggedStringPair(String first, String second, boolean firstFlag, boolean secondFlag) {
        super(new int[] {2, 3, 4, 5}, first, second, firstFlag, secondFlag);
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}

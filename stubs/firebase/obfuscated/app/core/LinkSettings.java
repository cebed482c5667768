/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * the settings of a sign-in link. ParcelCreator reads it back.
 */
package obfuscated.app.core;

public final class LinkSettings extends AuthRecord {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final boolean firstFlag;
    public final String sixth;
    public final boolean secondFlag;
    public final String eighth;
    public final int number;
    public final String tenth;

    public LinkSettings(String first, String second, String third, String fourth, boolean firstFlag, String sixth, boolean secondFlag, String eighth, int number, String tenth) {
        super(null, first, second, third, fourth, firstFlag, sixth, secondFlag, eighth, number, tenth);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstFlag = firstFlag;
        this.sixth = sixth;
        this.secondFlag = secondFlag;
        this.eighth = eighth;
        this.number = number;
        this.tenth = tenth;
    }
}

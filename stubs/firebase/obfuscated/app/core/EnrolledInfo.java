/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * an enrolled second factor with its enrolment time. ParcelCreator reads it back.
 */
package obfuscated.app.core;

import android.os.Parcelable;

public final class EnrolledInfo extends AuthRecord {
    public static final Parcelable.Creator<EnrolledInfo> CREATOR = new ParcelCreator(7);
    public final long timestamp;
    public final String first;
    public final String second;
    public final String third;

    public EnrolledInfo(long timestamp, String first, String second, String third) {
        super(new int[] {3, 1, 2, 4}, timestamp, first, second, third);
        this.timestamp = timestamp;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * the extra user info of a sign-in result. ParcelCreator reads it back.
 */
package obfuscated.app.core;

import android.os.Parcelable;

public final class ExtraUserInfo extends AuthRecord {
    public static final Parcelable.Creator<ExtraUserInfo> CREATOR = new ParcelCreator(1);
    public final String first;
    public final String second;
    public final boolean flag;

    public ExtraUserInfo(String first, String second, boolean flag) {
        super(null, first, second, flag);
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}

/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * an enrolled second factor with its token info. ParcelCreator reads it back.
 */
package obfuscated.app.core;

import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzagq;

public final class EnrolledTokenInfo extends AuthRecord {
    public static final Parcelable.Creator<EnrolledTokenInfo> CREATOR = new ParcelCreator(9);
    public final String first;
    public final String second;
    public final long timestamp;
    public final zzagq tokenInfo;

    public EnrolledTokenInfo(String first, String second, long timestamp, zzagq tokenInfo) {
        super(null, first, second, timestamp, tokenInfo);
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.tokenInfo = tokenInfo;
    }
}

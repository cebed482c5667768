/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a provider credential with its sign-in data. ParcelCreator reads it back.
 */
package obfuscated.app.core;

import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;

public final class CredentialRecord extends AuthRecord {
    public static final Parcelable.Creator<CredentialRecord> CREATOR = new ParcelCreator(14);
    public final String first;
    public final String second;
    public final String third;
    public final zzags signInData;
    public final String fourth;
    public final String fifth;
    public final String sixth;

    public CredentialRecord(String first, String second, String third, zzags signInData, String fourth, String fifth, String sixth) {
        super(null, first, second, third, signInData, fourth, fifth, sixth);
        this.first = first;
        this.second = second;
        this.third = third;
        this.signInData = signInData;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}

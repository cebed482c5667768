/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * the signed-in user, with the profile of the provider it signed in with (field 1).
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthUserImpl extends AuthRecord {
    public static final Parcelable.Creator<AuthUserImpl> CREATOR = new Parcelable.Creator<AuthUserImpl>() {
        @Override
        public AuthUserImpl createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            UserProfile profile = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    profile = SafeParcelReader.createParcelable(parcel, header, UserProfile.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AuthUserImpl(profile);
        }

        @Override
        public AuthUserImpl[] newArray(int size) {
            return new AuthUserImpl[size];
        }
    };
    public final UserProfile profile;

    public AuthUserImpl(UserProfile profile) {
        super(null, profile);
        this.profile = profile;
    }
}

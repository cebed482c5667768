/*
 * Builds SignInAccountInfo from a safe parcel by reading field headers one at a time up to the
 * object's end and keeping the four known fields. Fields that are absent keep their defaults: 0
 * for the integers and null for the account objects.
 */
package obfuscated.app.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** The creator of SignInAccountInfo: reads fields 1 to 4 of its safe parcel. */
public final class SignInAccountInfoCreator implements Parcelable.Creator<SignInAccountInfo> {
    public final int kind;

    public SignInAccountInfoCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SignInAccountInfo createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the end position of the
        // object's data, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Account account = null;
        int resultCode = 0;
        GoogleSignInAccount signInAccount = null;
        // Fields can arrive in any order; each header gives the field id and length used to read
        // the field's value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 3:
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                // Skipping unknown ids keeps the reader in step when a parcel carries extra
                // fields.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading went past end, so a malformed parcel fails here rather than returning
        // a partly read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccountInfo(versionCode, account, resultCode, signInAccount);
    }

    @Override
    public SignInAccountInfo[] newArray(int size) {
        return new SignInAccountInfo[size];
    }
}

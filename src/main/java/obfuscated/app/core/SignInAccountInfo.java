/*
 * Parcelable record of a version code, an optional Account, a result code and an optional
 * GoogleSignInAccount. CREATOR rebuilds instances through SignInAccountInfoCreator with argument
 * 1. writeToParcel writes the four fields in order as ids 1 to 4 inside an object header.
 */
package obfuscated.app.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountInfo extends AbstractParcelable {

    public static final Parcelable.Creator<SignInAccountInfo> CREATOR = new SignInAccountInfoCreator(1);
    public final int versionCode;

    @Nullable
    public final Account account;

    public final int resultCode;

    @Nullable
    public final GoogleSignInAccount signInAccount;

    public SignInAccountInfo(
            int                    versionCode,
            @Nullable Account      account,
            int                    resultCode,
            @Nullable GoogleSignInAccount signInAccount) {
        // Values are stored without checks, and either nullable field may be null.
        this.versionCode   = versionCode;
        this.account       = account;
        this.resultCode    = resultCode;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The value from beginObjectHeader must be passed to finishObjectHeader after the last
        // field.
        int guard = Strings.beginObjectHeader(20293, parcel);
        Strings.writeInt(parcel, 1, this.versionCode);
        Strings.writeParcelable(parcel, 2, this.account, flags, false);
        Strings.writeInt(parcel, 3, this.resultCode);
        Strings.writeParcelable(parcel, 4, this.signInAccount, flags, false);
        Strings.finishObjectHeader(guard, parcel);
    }
}

/*
 * Parcelable value pairing a required client identity with an optional id token and a version
 * number. CREATOR rebuilds instances through TypedCreator with argument 10. writeToParcel writes
 * the three fields as ids 1 to 3 inside an object header. equals compares all three fields, while
 * hashCode uses only identity and token, so objects that differ just in version share a hash.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ConsentResult extends AbstractParcelable {

    public static final Parcelable.Creator<ConsentResult> CREATOR = new TypedCreator(10);
    public final ClientIdentity clientIdentity;
    public final String         idToken;
    public final int            version;

    public ConsentResult(@NonNull ClientIdentity clientIdentity, @Nullable String idToken, int version) {
        // Identity is checked through CoroutineDispatch.checkNotNull before any field is set.
        // idToken may be null.
        CoroutineDispatch.checkNotNull(clientIdentity);
        this.clientIdentity = clientIdentity;
        this.idToken        = idToken;
        this.version        = version;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj instanceof ConsentResult) {
            ConsentResult result = (ConsentResult) obj;
            return ObjectHelpers.objectsEqual(this.clientIdentity, result.clientIdentity)
                    && ObjectHelpers.objectsEqual(this.idToken, result.idToken)
                    && (this.version == result.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Leaving version out keeps hashCode consistent with equals, since equal objects always
        // have equal identity and token.
        return Arrays.hashCode(new Object[] {this.clientIdentity, this.idToken});
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The value from beginObjectHeader must go to finishObjectHeader after the last field is
        // written.
        int guard = Strings.beginObjectHeader(20293, parcel);
        Strings.writeParcelable(parcel, 1, this.clientIdentity, flags, false);
        Strings.writeString(parcel, 2, this.idToken, false);
        Strings.writeInt(parcel, 3, this.version);
        Strings.finishObjectHeader(guard, parcel);
    }
}

/*
 * Safe-parcelable wrapper for one boolean, written to a parcel as field 1 and compared by that
 * value alone.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractParcelable {
    /**
     * CREATOR is what the platform uses to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new TypedCreator(23);
    public final boolean value;

    public BooleanParcelable(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        return this.value == ((BooleanParcelable) obj).value;
    }

    @Override
    public final int hashCode() {
        // Hashing the single boolean keeps hashCode consistent with equals, because equal values
        // give equal hashes.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 is written between beginObjectHeader and finishObjectHeader, and the handle from beginObjectHeader
        // must be passed to finishObjectHeader.
        int header = Strings.beginObjectHeader(20293, parcel);
        Strings.writeBoolean(parcel, 1, this.value);
        Strings.finishObjectHeader(header, parcel);
    }
}

/*
 * Wraps a single boolean flag as a parcelable value. Equality and hash depend only on the flag,
 * and writeToParcel stores it as field 1 between the object header calls.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagParcelable extends AbstractParcelable {

    public static final Parcelable.Creator<FlagParcelable> CREATOR = new TypedCreator(0x18);
    public final boolean enabled;

    public FlagParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FlagParcelable)) {
            return false;
        }
        boolean that = ((FlagParcelable) o).enabled;
        return this.enabled == that;
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 plus the Boolean hash, so true and false get
        // distinct hashes.
        Boolean enabledBoxed = this.enabled;
        return Arrays.hashCode(new Object[]{enabledBoxed});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = Strings.beginObjectHeader(20293, dest);
        boolean value = this.enabled;
        Strings.writeBoolean(dest, 1, value);
        Strings.finishObjectHeader(start, dest);
    }
}

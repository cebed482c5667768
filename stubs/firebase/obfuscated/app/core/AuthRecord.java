/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * the base of its parcelable records, which writes each value as a safe-parcel field under its id.
 */
package obfuscated.app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public abstract class AuthRecord extends AbstractSafeParcelable {
    private final int[] ids;
    private final Object[] values;

    /** The values' field ids; null means 1, 2, 3, ... in order. */
    protected AuthRecord(int[] ids, Object... values) {
        this.ids = ids;
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        for (int i = 0; i < this.values.length; i++) {
            int id = this.ids == null ? i + 1 : this.ids[i];
            Object value = this.values[i];
            if (value instanceof Boolean) {
                SafeParcelWriter.writeBoolean(out, id, (Boolean) value);
            } else if (value instanceof Integer) {
                SafeParcelWriter.writeInt(out, id, (Integer) value);
            } else if (value instanceof Long) {
                SafeParcelWriter.writeLong(out, id, (Long) value);
            } else if (value instanceof Bundle) {
                SafeParcelWriter.writeBundle(out, id, (Bundle) value, false);
            } else if (value instanceof List) {
                SafeParcelWriter.writeTypedList(out, id, (List) value, false);
            } else if (value instanceof Parcelable) {
                SafeParcelWriter.writeParcelable(out, id, (Parcelable) value, flags, false);
            } else if (value != null) {
                SafeParcelWriter.writeString(out, id, value.toString(), false);
            }
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}

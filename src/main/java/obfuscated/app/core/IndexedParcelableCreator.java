/*
 * Reads a safe-parcel object whose fields 2 and 3 mean different things by kind: for 29 a nested
 * StrokeStyle and a double, for 30 a float width and an int color. Field ids that don't match the
 * kind are skipped, and the read values go to the matching constructor.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** The creator of the map style parcelables, by kind: 29 PolylineStyle, 30 StrokeStyle. */
public final class IndexedParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object ends, and the loop keeps
        // reading field headers until dataPosition reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        StrokeStyle style = null;
        // These defaults stay when a field is absent; a kind 30 parcel with only field 2 gives a
        // StrokeStyle with color 0.
        double segments = 0.0;
        float width = 0f;
        int color = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (kind == 29 && field == 2) {
                style = SafeParcelReader.createParcelable(parcel, header, StrokeStyle.CREATOR);
            } else if (kind == 29 && field == 3) {
                segments = SafeParcelReader.readDouble(parcel, header);
            } else if (kind == 30 && field == 2) {
                width = SafeParcelReader.readFloat(parcel, header);
            } else if (kind == 30 && field == 3) {
                color = SafeParcelReader.readInt(parcel, header);
            } else {
                // Skipping moves the position past the field's payload so the loop can still reach
                // end; fields meant for the other kind also land here.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any kind other than 29 yields a StrokeStyle, so this never returns null.
        return kind == 29 ? new PolylineStyle(style, segments) : new StrokeStyle(width, color);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 29 ? new PolylineStyle[size] : new StrokeStyle[size];
    }
}

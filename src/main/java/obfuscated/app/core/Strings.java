/*
 * Offers a null-or-empty test and thin wrappers over Play services' SafeParcelWriter; a
 * writeToParcel calls beginObjectHeader, then the numbered field writers, then finishObjectHeader
 * with the returned start, as StrokeStyle does.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Static string helpers, and the writer of the fields of a safe parcelable (the header 20293 and
 * numbered fields), handing on to Play services' SafeParcelWriter.
 */
public final class Strings {
    private Strings() {}

    /**
     * Null and "" both count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * The magic argument is not passed on, as SafeParcelWriter writes its own header; the returned
     * position must go to finishObjectHeader so the object's length can be filled in.
     */
    public static int beginObjectHeader(int magic, Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int field, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, field, value);
    }

    public static void writeInt(Parcel parcel, int field, int value) {
        SafeParcelWriter.writeInt(parcel, field, value);
    }

    public static void writeDouble(Parcel parcel, int field, double value) {
        SafeParcelWriter.writeDouble(parcel, field, value);
    }

    public static void writeFloat(Parcel parcel, int field, float value) {
        SafeParcelWriter.writeFloat(parcel, field, value);
    }

    /**
     * writeNull chooses whether a null value is still written as an empty field or left out
     * entirely.
     */
    public static void writeString(Parcel parcel, int field, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, field, value, writeNull);
    }

    public static void writeByteArray(Parcel parcel, int field, byte[] value, boolean writeNull) {
        SafeParcelWriter.writeByteArray(parcel, field, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int field, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, field, value, flags, writeNull);
    }

    public static void writeTypedList(Parcel parcel, int field, List value, boolean writeNull) {
        SafeParcelWriter.writeTypedList(parcel, field, value, writeNull);
    }
}

/*
 * Recreates saved view states from a parcel for the type chosen by kind, and makes arrays of that
 * same type.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the saved states that are read with a class loader, chosen by kind: 1
 * SparseParcelable, 3 ParcelableState, 6 BooleanStateParcelable.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a class loader, null is passed to the two-argument form, so both entry points
        // build the same objects.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 1:
                return new SparseParcelable(parcel, classLoader);
            case 6:
                return new BooleanStateParcelable(parcel, classLoader);
            // Kind 3 and any kind not listed here produce a ParcelableState.
            default:
                return new ParcelableState(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new SparseParcelable[size];
            case 6:
                return new BooleanStateParcelable[size];
            default:
                return new ParcelableState[size];
        }
    }
}

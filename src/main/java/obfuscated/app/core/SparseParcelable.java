package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

/**
 * After the payload, this writes the count, then the key array, then the value array. The
 * constructor reads them in that order, so the two must change together.
 */
public final class SparseParcelable extends AbsSavedState {
    public static final Parcelable.Creator<SparseParcelable> CREATOR = new SavedStateCreator(1);
    public SparseArray parcelables;

    public SparseParcelable(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int size = parcel.readInt();
        int[] keys = new int[size];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        this.parcelables = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            // append expects ascending keys, which holds because keys are written in keyAt order.
            this.parcelables.append(keys[i], values[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        SparseArray sparseArray = this.parcelables;
        // A null map is written as size 0, so reading it back yields an empty, non-null
        // SparseArray.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.parcelables.keyAt(i);
            values[i] = (Parcelable) this.parcelables.valueAt(i);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}

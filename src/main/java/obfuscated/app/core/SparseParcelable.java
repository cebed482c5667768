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
        int readInt = parcel.readInt();
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        this.parcelables = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            // append expects ascending keys, which holds because keys are written in keyAt order.
            this.parcelables.append(iArr[i], readParcelableArray[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSuperState(), i);
        SparseArray sparseArray = this.parcelables;
        // A null map is written as size 0, so reading it back yields an empty, non-null
        // SparseArray.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            iArr[i2] = this.parcelables.keyAt(i2);
            parcelableArr[i2] = (Parcelable) this.parcelables.valueAt(i2);
        }
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }
}

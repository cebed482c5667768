/*
 * Saved view state that carries one boolean flag on top of the parent state; writeToParcel writes
 * the super state and then the flag as 1 or 0, and the Parcel constructor reads them back in that
 * order.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class BooleanStateParcelable extends AbsSavedState {
    public boolean enabled;

    public static final Parcelable.Creator<BooleanStateParcelable> CREATOR = new SavedStateCreator(6);

    public BooleanStateParcelable(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.enabled = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeInt(this.enabled ? 1 : 0);
    }
}

package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView;

public final class ParcelableState extends AbsSavedState {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new SavedStateCreator(3);
    public Parcelable parcelable;

    public ParcelableState(Parcel source, ClassLoader classLoader) {
        super(source, classLoader);
        // With no class loader given, it falls back to the loader of
        // RecyclerView.LayoutManager so readParcelable still has one.
        ClassLoader cl = classLoader == null ? RecyclerView.LayoutManager.class.getClassLoader() : classLoader;
        this.parcelable = source.readParcelable(cl);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The write order is state first, then parcelable. The constructor reads parcelable after
        // super, so this order must stay.
        out.writeParcelable(getSuperState(), flags);
        out.writeParcelable(this.parcelable, 0);
    }
}

package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator2(3);
    public Parcelable parcelable;

    public ParcelableState(Parcel source, ClassLoader classLoader) {
        super(source, classLoader);
        // With no class loader given, it falls back to the loader of
        // androidx.recyclerview.widget.b so readParcelable still has one.
        ClassLoader cl = classLoader == null ? androidx.recyclerview.widget.b.class.getClassLoader() : classLoader;
        this.parcelable = source.readParcelable(cl);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The write order is state first, then parcelable. The constructor reads parcelable after
        // super, so this order must stay.
        out.writeParcelable(this.state, flags);
        out.writeParcelable(this.parcelable, 0);
    }
}

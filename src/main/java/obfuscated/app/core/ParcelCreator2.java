package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of the views' saved states, picked by kind: 6 BooleanStateParcelable. */
public class ParcelCreator2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreator2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new BooleanStateParcelable(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new BooleanStateParcelable[size];
    }
}

/*
 * Stand-in for the Naver Maps SDK's saved native-map state (the SDK is not served): the size of
 * the map's view.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class MapParcelState implements Parcelable {
    public final int width;
    public final int height;

    public MapParcelState(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public MapParcelState(Parcel in) {
        this(in.readInt(), in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(width);
        out.writeInt(height);
    }
}

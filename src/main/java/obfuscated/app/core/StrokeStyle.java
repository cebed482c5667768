package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** How a line is stroked (as the Maps SDK's StrokeStyle): its width and colour, a safe parcelable. */
public final class StrokeStyle extends AbstractParcelable {
    public static final Parcelable.Creator<StrokeStyle> CREATOR = new IndexedParcelableCreator(30);
    public final float width;
    public final int color;

    public StrokeStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = Strings.beginObjectHeader(20293, out);
        Strings.writeFloat(out, 2, width);
        Strings.writeInt(out, 3, color);
        Strings.finishObjectHeader(start, out);
    }
}

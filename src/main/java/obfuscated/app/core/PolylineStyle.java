/*
 * Parcelable pair of a StrokeStyle and a width. The width is checked when the object is built and
 * is written as a numbered field next to the style.
 */
package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A style applied to a positive number of segments of a polyline.
 */
public final class PolylineStyle extends AbstractParcelable {
    public static final Parcelable.Creator<PolylineStyle> CREATOR =
            new IndexedParcelableCreator(29);
    public final StrokeStyle style;
    public final double width;

    /**
     * Any width of zero or below throws IllegalArgumentException. For example, 0.5 is accepted,
     * while 0.0 and -1.0 are rejected.
     */
    public PolylineStyle(StrokeStyle style, double width) {
        if (width <= 0.0) {
            throw new IllegalArgumentException("A style must be applied to some segments on a " +
                    "polyline.");
        }
        this.style = style;
        this.width = width;
    }

    /**
     * Writes this object to a {@link Parcel}.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here is passed to finishObjectHeader after both fields, so fields
        // 2 and 3 are written between the two calls.
        int startPosition = Strings.beginObjectHeader(20293, out);
        Strings.writeParcelable(out, 2, this.style, flags, false);
        Strings.writeDouble(out, 3, this.width);
        Strings.finishObjectHeader(startPosition, out);
    }
}

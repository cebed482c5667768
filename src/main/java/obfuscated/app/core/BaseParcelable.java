package obfuscated.app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's saved state that keeps its parent's saved state first (as AbsSavedState). The callers
 * read that state as superState, state or payload: one value under three names.
 */
public abstract class BaseParcelable implements Parcelable {
    public final Parcelable superState;
    public final Parcelable state;
    public final Parcelable payload;

    public BaseParcelable(Parcel source, ClassLoader loader) {
        Parcelable parent = source.readParcelable(loader);
        this.superState = parent;
        this.state = parent;
        this.payload = parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

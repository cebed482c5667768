package obfuscated.app.core;

import android.os.Parcel;
import android.view.AbsSavedState;

/**
 * A view's saved state that holds only its parent's state.
 */
public final class SavedParcelState extends AbsSavedState {
    public SavedParcelState(Parcel source) {
        super(source);
    }
}

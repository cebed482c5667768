package obfuscated.app.core;

import android.content.res.ColorStateList;

/**
 * A view's icon tint list and its current drawable state.
 */
public class TintedView {
    public ColorStateList tintList;
    public int[] drawableState;
}

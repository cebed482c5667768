package obfuscated.app.core;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Base of RectShapeDrawable: a material shape drawable made for a RectShapeState.
 */
public abstract class BaseShapeDrawable extends MaterialShapeDrawable {
    public BaseShapeDrawable(RectShapeState state) {
        super();
    }
}

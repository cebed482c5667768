package obfuscated.app.core;

import android.graphics.RectF;

/**
 * The bounds of a RectShapeDrawable; the copy constructor gives mutate() its own bounds.
 */
public final class RectShapeState {
    public final RectF bounds;

    public RectShapeState(RectShapeState other) {
        this.bounds = other == null ? new RectF() : new RectF(other.bounds);
    }
}

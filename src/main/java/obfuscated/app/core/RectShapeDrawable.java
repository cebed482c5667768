/*
 * Base shape drawable whose rectangle bounds live in a shared state object. mutate swaps in a new
 * state built from the current one. setRectBounds changes the bounds and invalidates only when a
 * coordinate actually differs.
 */
package obfuscated.app.core;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class RectShapeDrawable extends BaseShapeDrawable {

    public RectShapeState state;

    public RectShapeDrawable(@NonNull RectShapeState state) {
        super(state);
        this.state = state;
    }

    @Override
    @NonNull
    public final Drawable mutate() {
        this.state = new RectShapeState(this.state);
        return this;
    }

    public final void setRectBounds(float left, float top, float right, float bottom) {
        RectF bounds = this.state.bounds;
        // Exact float comparison turns identical bounds into a no-op, skipping invalidateSelf and
        // the redraw it triggers.
        if (left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
            bounds.set(left, top, right, bottom);
            this.invalidateSelf();
        }
    }
}

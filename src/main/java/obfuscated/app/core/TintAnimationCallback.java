/*
 * Keeps an animated drawable tinted with its view's tint list across the start and end of the
 * animation.
 */
package obfuscated.app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {

    public final TintedViewHolder owner;

    public TintAnimationCallback(TintedViewHolder holder) {
        this.owner = holder;
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = this.owner.view.tintList;
        if (colorStateList != null) {
            // At the end, the full state list is restored so later state changes pick their own
            // colors; a null list leaves the drawable untouched.
            DrawableCompat.setTintList(drawable, colorStateList);
        }
    }

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationStart(Drawable drawable) {
        TintedView view = this.owner.view;
        ColorStateList colorStateList = view.tintList;
        if (colorStateList != null) {
            // At the start, a single color is applied: the one for the view's current drawable
            // state, falling back to the list's default color.
            DrawableCompat.setTint(drawable, colorStateList.getColorForState(view.drawableState, colorStateList.getDefaultColor()));
        }
    }
}

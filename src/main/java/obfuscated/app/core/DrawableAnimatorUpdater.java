/*
 * Listens to a value animator and, on each frame, pushes the animated float into a progress spec,
 * applies it to a drawable and requests a redraw. Both targets are stored as Object and cast back
 * on every update.
 */
package obfuscated.app.core;

import android.animation.ValueAnimator;

/**
 * A {@link ValueAnimator.AnimatorUpdateListener} that feeds animated values into a {@link ProgressDrawable}.
 */
public final class DrawableAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Object drawable;
    public final Object progressState;

    public DrawableAnimatorUpdater(Object drawable, ProgressSpec progressState) {

        this.drawable = drawable;
        this.progressState = progressState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        // The cast requires an animator that produces Float values; any other value type throws
        // ClassCastException here.
        float progress = (float) animator.getAnimatedValue();

        ProgressDrawable progressDrawable = (ProgressDrawable) this.drawable;
        ProgressSpec spec = (ProgressSpec) this.progressState;

        // The static spec update runs before applyAnimation, which receives the same spec;
        // invalidateSelf then asks for the drawable to be redrawn.
        ProgressDrawable.updateSpec(progress, spec);

        progressDrawable.applyAnimation(progress, spec, false);
        progressDrawable.invalidateSelf();
    }
}

package obfuscated.app.core;

import android.graphics.drawable.Drawable;

/** A progress indicator drawable that shows or hides by a grow fraction (DrawableAnimatorUpdater drives it). */
public abstract class ProgressDrawable extends Drawable {
    public ProgressSpec spec = new ProgressSpec();
    public boolean reversed;

    public static void updateSpec(float fraction, ProgressSpec spec) {
        spec.growFraction = fraction;
    }

    /** Takes the spec to draw with; the next draw shows it. */
    public void applyAnimation(float fraction, ProgressSpec spec, boolean reversed) {
        this.spec = spec;
        this.reversed = reversed;
    }
}

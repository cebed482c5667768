/*
 * Abstract drawable base with a static helper that computes a shadow offset.
 */
package obfuscated.app.core;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));
    public static final int ZERO_VALUE = 0;

    public static float computeOffset(float f, float f2, boolean z) {
        // E.g. f=4 and f2=10 give about 8.93 when z is true and 6 when z is false.
        return z ? (float) ((((double) f2) * (1.0d - COS_45_DEGREES)) + ((double) (1.5f * f))) : f * 1.5f;
    }
}

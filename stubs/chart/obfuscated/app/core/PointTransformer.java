/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): maps chart values to
 * pixels with a matrix.
 */
package obfuscated.app.core;

import android.graphics.Matrix;

public final class PointTransformer {
    public final Matrix valueToPixel = new Matrix();

    /** Maps the x,y pairs of the array in place. */
    public void toPixels(float[] points) {
        valueToPixel.mapPoints(points);
    }
}

/*
 * Stand-in for the Naver Maps SDK's relative camera change (the SDK is not served): zoom to or by,
 * tilt to or by, and a scroll in screen pixels; NaN (or a null scroll) leaves that part unchanged.
 */
package obfuscated.app.core;

import android.graphics.PointF;

public final class CameraUpdateParams {
    /** Zoom level to move to. */
    public double c = Double.NaN;
    /** Zoom levels to add. */
    public double d = Double.NaN;
    /** Tilt to move to, in degrees. */
    public double e = Double.NaN;
    /** Degrees of tilt to add. */
    public double f = Double.NaN;
    /** Pixels to move the camera by on the screen (x right, y down). */
    public PointF scrollBy;
}

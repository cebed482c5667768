/*
 * Stand-in for the Naver Maps SDK's camera-update factory (the SDK is not served).
 */
package obfuscated.app.core;

import android.graphics.PointF;

public final class CameraUpdateFactory {
    /** The view's centre, as a fraction of its size: where an update without its own pivot zooms. */
    public static final PointF DEFAULT_PIVOT = new PointF(0.5f, 0.5f);

    /** Moves the camera by the given screen pixels. */
    public static CameraUpdate e(PointF pixels) {
        CameraUpdateParams params = new CameraUpdateParams();
        params.scrollBy = pixels;
        return new CameraUpdate(params);
    }

    public static CameraUpdate f(CameraUpdateParams params) {
        return new CameraUpdate(params);
    }
}

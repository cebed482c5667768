/*
 * Stand-in for the Naver Maps SDK's camera update (the SDK is not served): either a whole camera
 * position or a relative change, with its pivot, animation, reason and callbacks. NaverMap.l(...)
 * applies it.
 */
package obfuscated.app.core;

import android.graphics.PointF;

import com.naver.maps.map.CameraPosition;

public final class CameraUpdate {
    public final CameraPosition position;
    public final CameraUpdateParams params;
    /** Another pivot, cleared by the callers that set b; not used here. */
    public Object a;
    /** The screen point, in pixels, that stays in place while zooming; null for the centre. */
    public PointF b;
    /** The animation kind; 0 for none. */
    public int animation;
    /** How long the move animates, in milliseconds; the finish callback runs after it. */
    public long animationDuration;
    /** Why the camera moves: 0 by the app, -1 by a gesture. */
    public int e;
    public Executable finishCallback;
    /** Run instead of finishCallback when the move is stopped first. */
    public StateResetter g;

    public CameraUpdate(CameraPosition position) {
        this.position = position;
        this.params = null;
    }

    public CameraUpdate(CameraUpdateParams params) {
        this.position = null;
        this.params = params;
    }

    /** Uses the default animation: a short ease. */
    public void c() {
        animation = 1;
        animationDuration = 200L;
    }
}

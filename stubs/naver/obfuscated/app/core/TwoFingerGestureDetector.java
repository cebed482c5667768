/*
 * Stand-in for the Naver Maps SDK's two-finger tilt and tap detector state (the SDK is not served):
 * MapView runs the detection on these fields; the thresholds come from the screen density.
 */
package obfuscated.app.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.naver.maps.map.g;

public final class TwoFingerGestureDetector {
    /** Vertical travel, in pixels, that starts a tilt. */
    public float a;
    /** Greatest vertical gap between the fingers for a tilt, in pixels. */
    public float c;
    /** Smallest squared distance between the fingers for a tilt. */
    public float d;
    /** Pixels per degree of tilt. */
    public float e;
    /** Two fingers are down. */
    public boolean f;
    /** Tilting. */
    public boolean g;
    /** A two-finger tap may be under way (i is its pointer-down). */
    public boolean h;
    public MotionEvent i;
    /** The baseline of the next tilt step. */
    public MotionEvent j;
    public float k;
    public float l;
    /** Vertical travel summed before a tilt starts. */
    public float m;
    public final TouchListener n;
    public final g o;
    /** Time of the current event. */
    public long p;
    /** The middle of the two fingers at the pointer-down. */
    public float q;
    public float r;
    /** Time of the first finger's down. */
    public long s;
    private final float touchSlopSquare;

    public TwoFingerGestureDetector(Context context, g gesture) {
        this.n = gesture;
        this.o = gesture;
        float density = context.getResources().getDisplayMetrics().density;
        float slop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.touchSlopSquare = slop * slop;
        this.a = slop;
        this.c = 100f * density;
        this.d = (40f * density) * (40f * density);
        this.e = 4f * density;
    }

    /** Ends a tilt: the summed travel and the baseline go. */
    public void a() {
        g = false;
        m = 0f;
        if (j != null) {
            j.recycle();
            j = null;
        }
    }

    /** Whether a finger moved past the touch slop since the two-finger pointer-down (i). */
    public boolean b(MotionEvent event) {
        if (i == null) {
            return true;
        }
        int pointers = Math.min(2, Math.min(event.getPointerCount(), i.getPointerCount()));
        for (int index = 0; index < pointers; index++) {
            float dx = event.getX(index) - i.getX(index);
            float dy = event.getY(index) - i.getY(index);
            if (dx * dx + dy * dy > touchSlopSquare) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Stand-in for the Naver Maps SDK's tap and scroll detector state (the SDK is not served): MapView
 * runs the detection on these fields; the handler times taps and long presses as Android's gesture
 * detector does, and a tap that no second tap follows reaches the gesture handler (h.e).
 */
package obfuscated.app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.naver.maps.map.g;

public final class TouchDispatcher {
    /** Squared slops: scroll start, leaving the tap region, cancelling a long press, one step. */
    public final int a;
    public final int b;
    public final int d;
    public final int e;
    /** Vertical travel that turns a double tap into a zoom drag. */
    public final float f;
    /** Messages: 1 long press, 2 tap timeout, 3 scroll pause after a lifted finger. */
    public final Handler g;
    public final com.naver.maps.map.g h;
    /** Still down; tap confirmed while down; long pressed; in the tap region; in the bigger tap
     * region; long press pending; double tapping; double-tap dragging. */
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean q;
    public boolean r;
    /** The current down and the previous up. */
    public MotionEvent o;
    public MotionEvent p;
    /** Focus at the last scroll (s, t) and at the down (u, v). */
    public float s;
    public float t;
    public float u;
    public float v;
    public VelocityTracker w;
    private final int doubleTapSlopSquare;

    public TouchDispatcher(Context context, g gesture) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        int slop = configuration.getScaledTouchSlop();
        int doubleTapSlop = configuration.getScaledDoubleTapSlop();
        this.a = slop * slop;
        this.b = 4 * slop * slop;
        this.d = slop * slop;
        this.e = 16 * slop * slop;
        this.f = slop;
        this.doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
        this.h = gesture;
        this.g = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == 1) {
                k = true;
            } else if (message.what == 2) {
                if (!i) {
                    if (o != null) {
                        h.e(o);
                    }
                } else {
                    j = true;
                }
            }
            return true;
        });
    }

    /** Whether a touch (its down time and place) makes a double tap with the tap before it. */
    public boolean a(MotionEvent firstDown, MotionEvent firstUp, MotionEvent second) {
        long gap = second.getDownTime() - firstUp.getEventTime();
        if (gap < 40L || gap > ViewConfiguration.getDoubleTapTimeout()) {
            return false;
        }
        float dx = firstDown.getX() - second.getX();
        float dy = firstDown.getY() - second.getY();
        return dx * dx + dy * dy < doubleTapSlopSquare;
    }

    /** Cancels: pending messages, velocity and every tap flag go. */
    public void b() {
        g.removeMessages(1);
        g.removeMessages(2);
        g.removeMessages(3);
        if (w != null) {
            w.recycle();
            w = null;
        }
        i = false;
        j = false;
        k = false;
        l = false;
        m = false;
        q = false;
    }
}

/*
 * Stand-in for the Naver Maps SDK's pan, pinch and rotate tracker state (the SDK is not served):
 * MapView runs the tracking on these fields; the slops come from the screen's touch slop.
 */
package obfuscated.app.core;

import android.content.Context;
import android.view.ViewConfiguration;

public final class TouchTracker {
    public final GestureListener a;
    /** The gesture was accepted. */
    public boolean b;
    /** Pinching. */
    public boolean c;
    /** Rotating. */
    public boolean d;
    /** Panning. */
    public boolean e;
    /** Focus of the last pan step. */
    public float f;
    public float g;
    /** Focus at the restart. */
    public float h;
    public float i;
    /** The last pan step, in pixels. */
    public float j;
    public float k;
    /** Previous and current span of a pinch, and the span at the restart. */
    public float l;
    public float m;
    public float n;
    /** Finger positions at the rotation reference (o..r) and at the previous event (s..v). */
    public float o;
    public float p;
    public float q;
    public float r;
    public float s;
    public float t;
    public float u;
    public float v;
    /** The last rotation step, in degrees. */
    public float w;
    public long x;
    /** Squared pan slop, span slop, span slop while rotating, smallest span. */
    public int y;
    public int z;
    public int A;
    public int B;
    /** Smallest touch size; the running maximum, minimum and settled average, and their trend. */
    public float C;
    public float D = Float.NaN;
    public float E = Float.NaN;
    public float F = Float.NaN;
    public int G;
    public long H;

    public TouchTracker(Context context, GestureListener listener) {
        this.a = listener;
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.y = slop * slop;
        this.z = slop * 2;
        this.A = slop * 4;
        this.B = (int) (40f * context.getResources().getDisplayMetrics().density);
    }

    /** Starts over: nothing accepted, pinching, rotating or panning. */
    public void a() {
        b = false;
        c = false;
        d = false;
        e = false;
    }
}

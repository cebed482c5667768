/*
 * Stand-in for the Naver Maps SDK's zoom inertia (the SDK is not served): keeps the last zoom step of
 * a gesture, so that a zoom still moving when the finger lifts carries on a little.
 */
package obfuscated.app.core;

public final class PanInertia {
    /** Zoom levels to carry on by. */
    public double e;
    /** How long that takes, in milliseconds. */
    public long g;
    private long time;
    private float zoomDelta;

    public void a(long time, float rotation, float zoomDelta) {
        this.time = time;
        this.zoomDelta = zoomDelta;
    }

    /** Whether the zoom still moved at this time (a step at most 100 ms before); sets e and g. */
    public boolean b(long time) {
        if (time - this.time > 100L || zoomDelta == 0f) {
            return false;
        }
        e = zoomDelta * 2.0;
        g = 250L;
        return true;
    }
}

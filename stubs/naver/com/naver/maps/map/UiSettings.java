/*
 * Stand-in for the Naver Maps SDK's map UI settings (the SDK is not served): which gestures move the
 * camera and which controls show. MapView reads and saves the fields; the screens set them.
 */
package com.naver.maps.map;

public final class UiSettings {
    /** The controls view of the MapView that shows this map. */
    public MapControlsView a;
    public int c;
    /** Scroll gestures (also flings and the two-finger pivot). */
    public boolean d = true;
    /** Zoom gestures. */
    public boolean e = true;
    /** Tilt gestures. */
    public boolean f = true;
    /** Rotate gestures. */
    public boolean g = true;
    /** A touch stops the camera's move. */
    public boolean h = true;
    /** Fling friction. */
    public float i = 0.018f;
    public float j;
    public float k;
    /** The three controls that a(...), b(...) and c(...) show or hide. */
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;

    public void a(boolean enabled) {
        l = enabled;
    }

    public void b(boolean enabled) {
        m = enabled;
    }

    public void c(boolean enabled) {
        n = enabled;
    }
}

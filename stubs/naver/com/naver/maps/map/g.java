/*
 * Stand-in for the Naver Maps SDK's touch-gesture handler (the SDK is not served): MapView's
 * detectors call it, and it turns taps, double taps, drags, pinches and flings into camera updates,
 * within what the map's UiSettings allow; a single tap clicks the marker under it.
 */
package com.naver.maps.map;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.naver.maps.map.overlay.Marker;

import obfuscated.app.core.CameraUpdate;
import obfuscated.app.core.CameraUpdateFactory;
import obfuscated.app.core.CameraUpdateParams;
import obfuscated.app.core.Executable;
import obfuscated.app.core.FlingTracker;
import obfuscated.app.core.GestureListener;
import obfuscated.app.core.PanInertia;
import obfuscated.app.core.StateResetter;
import obfuscated.app.core.TouchDispatcher;
import obfuscated.app.core.TouchListener;
import obfuscated.app.core.TouchTracker;
import obfuscated.app.core.TwoFingerGestureDetector;

public final class g implements TouchListener, GestureListener {
    public final NaverMap b;
    public final FlingTracker c;
    public final PanInertia d;
    public final TouchDispatcher e;
    public final TwoFingerGestureDetector f;
    public final TouchTracker g;
    /** Gesture state (see GestureStateMap). */
    public int h;
    /** The last tilt step. */
    public float i;
    /** The zoom that two-finger taps step down from while k is set. */
    public double j;
    public boolean k;
    /** End the two-finger-tap zoom: the next tap reads the camera again. */
    public final Executable l = () -> k = false;
    public final StateResetter m = () -> k = false;
    private final float pixelsPerZoomLevel;

    public g(Context context, NaverMap map) {
        this.b = map;
        this.c = new FlingTracker(map.c);
        this.d = new PanInertia();
        this.e = new TouchDispatcher(context, this);
        this.f = new TwoFingerGestureDetector(context, this);
        this.g = new TouchTracker(context, this);
        this.pixelsPerZoomLevel = 100f * context.getResources().getDisplayMetrics().density;
    }

    /** The camera update for a step of a two-finger pan and pinch; null when neither is allowed. */
    public CameraUpdate a(TouchTracker tracker, float rotation, float zoomDelta) {
        CameraUpdateParams params = new CameraUpdateParams();
        if (b.c.d && tracker.e) {
            params.scrollBy = new PointF(tracker.j, tracker.k);
        }
        tracker.j = 0f;
        tracker.k = 0f;
        if (b.c.e && tracker.c) {
            params.d = zoomDelta;
        }
        if (params.scrollBy == null && Double.isNaN(params.d)) {
            return null;
        }
        CameraUpdate update = new CameraUpdate(params);
        update.b = new PointF(tracker.f, tracker.g);
        update.e = -1;
        return update;
    }

    /** A vertical drag after a double tap zooms: down zooms in. */
    public boolean b(MotionEvent event, float distanceY) {
        if (!b.c.e) {
            return false;
        }
        float zoomDelta = distanceY / pixelsPerZoomLevel;
        d.a(event.getEventTime(), 0f, zoomDelta);
        CameraUpdateParams params = new CameraUpdateParams();
        params.d = zoomDelta;
        CameraUpdate update = new CameraUpdate(params);
        update.e = -1;
        b.l(update);
        return true;
    }

    /** The events of a double tap: its lift zooms in by one level about the tap. */
    public boolean c(MotionEvent event) {
        if (!b.c.e) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            CameraUpdateParams params = new CameraUpdateParams();
            params.d = 1.0;
            CameraUpdate update = new CameraUpdate(params);
            update.c();
            update.e = -1;
            if (b.c.d) {
                update.b = new PointF(event.getX(), event.getY());
            }
            b.l(update);
        }
        return true;
    }

    /** A one-finger drag scrolls by the pixels moved; the steps are kept for a fling. */
    public boolean d(MotionEvent event, float distanceX, float distanceY) {
        if (!b.c.d) {
            return false;
        }
        c.a(event.getDownTime(), event.getEventTime(), distanceX, distanceY);
        CameraUpdate update = CameraUpdateFactory.e(new PointF(distanceX, distanceY));
        update.e = -1;
        b.l(update);
        return true;
    }

    /** A single tap: clicks the topmost marker under it. */
    public void e(MotionEvent event) {
        Marker marker = b.pick(event.getX(), event.getY());
        if (marker != null) {
            marker.performClick();
        }
    }
}

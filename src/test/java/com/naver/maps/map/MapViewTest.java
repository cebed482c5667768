/*
 * Tests a started MapView under Robolectric, where the map-ready callback and camera animations
 * advance only when a test runs the main looper. startedMapView builds the view and registers the
 * callback that fills a one-slot array. The first test then adds a route and an end marker, moves
 * the camera by a timed update and checks that the update finishes on time and ends at the route's
 * centre. The second test uses touch() to dispatch finger events and checks that a second finger
 * landing does not shift the map.
 */
package com.naver.maps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import obfuscated.app.core.CameraUpdate;
import obfuscated.app.core.LatLngBoundsBuilder;
import obfuscated.app.core.MapViewOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapViewTest {
    /** A started map view on an activity's screen; ready[0] gets its map once the main looper runs. */
    private static MapView startedMapView(NaverMap[] ready) {
        // setup() takes the activity through create, start and resume, so the view can be attached
        // to a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity, (MapViewOptions) null);
        activity.setContentView(mapView);
        mapView.start();
        // The callback is registered after start() because the test relies on it running only when
        // the looper is idled, not inside this call.
        mapView.addOnMapReadyCallback(naverMap -> ready[0] = naverMap);
        return mapView;
    }

    @Test
    public void readyMapKeepsRouteAndMarkerAndMovesCameraToTheRouteCentre() {
        // A one-element array lets the lambda store the map, since a lambda cannot assign a local
        // variable.
        NaverMap[] ready = new NaverMap[1];
        MapView mapView = startedMapView(ready);
        assertNull(ready[0]);
        shadowOf(Looper.getMainLooper()).idle();
        NaverMap map = ready[0];
        assertNotNull(map);

        List<LatLng> points = Arrays.asList(new LatLng(37.50, 127.00), new LatLng(37.56, 127.10),
                new LatLng(37.52, 126.96));
        PolylineOverlay route = new PolylineOverlay();
        route.setCoords(points);
        Marker end = new Marker();
        end.setPosition(points.get(2));
        end.setZIndex(1000);
        end.setMap(map);
        route.setMap(map);
        // The expected order puts the route before the marker, although the marker was attached
        // first.
        assertEquals(Arrays.asList(route, end), map.getOverlays());

        LatLngBoundsBuilder bounds = new LatLngBoundsBuilder(3);
        for (LatLng point : points) {
            bounds.include(point);
        }
        CameraUpdate update = new CameraUpdate(new CameraPosition(bounds.build().a(), 14, 0.0, 0.0));
        update.animation = 4;
        update.animationDuration = 2000L;
        boolean[] finished = new boolean[1];
        update.finishCallback = () -> finished[0] = true;
        map.l(update);
        // Idling 1999 ms and then 1 ms shows that the finish callback fires at the 2000 ms
        // duration and not before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(finished[0]);
        // The expected target lies midway between the points' extremes: latitude (37.50 + 37.56) /
        // 2 = 37.53 and longitude (126.96 + 127.10) / 2 = 127.03.
        assertEquals(37.53, map.e().target.latitude, 1e-9);
        assertEquals(127.03, map.e().target.longitude, 1e-9);
        assertEquals(14.0, map.e().zoom, 0.0);

        mapView.stop();
        mapView.destroy();
    }

    /** A touch of the fingers at the given x, y pairs, pointer i with id i. */
    private static MotionEvent touch(int action, float... xy) {
        // An odd trailing coordinate is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        // Meta state, button state, device id, edge flags and flags are 0, and both precisions are
        // 1.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void aSecondFingerDoesNotMakeTheMapJump() {
        NaverMap[] ready = new NaverMap[1];
        MapView mapView = startedMapView(ready);
        shadowOf(Looper.getMainLooper()).idle();
        LatLng target = ready[0].e().target;
        PointF before = ready[0].toScreen(target);

        // One finger down, a second beside it, then both move 4 px to the right.
        mapView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 200));
        // Pointer index 1 is packed above the action bits, giving 5 | (1 << 8) = 261, and the
        // event carries both pointers.
        mapView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 200, 200));
        mapView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 102, 200, 202, 200));
        mapView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 104, 200, 204, 200));
        shadowOf(Looper.getMainLooper()).idle();
        PointF after = ready[0].toScreen(target);
        // Both fingers moved 4 px, so the point should move 4 px within 2 px. If the pan followed
        // the pointers' centre jumping from x 100 to 150, the point would move about 50 px
        // instead.
        assertEquals(before.x + 4, after.x, 2);
        assertEquals(before.y, after.y, 2);
    }
}

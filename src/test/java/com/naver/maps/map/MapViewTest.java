package com.naver.maps.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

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
    @Test
    public void readyMapKeepsRouteAndMarkerAndMovesCameraToTheRouteCentre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity, (MapViewOptions) null);
        activity.setContentView(mapView);
        mapView.start();
        NaverMap[] ready = new NaverMap[1];
        mapView.addOnMapReadyCallback(naverMap -> ready[0] = naverMap);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(finished[0]);
        assertEquals(37.53, map.e().target.latitude, 1e-9);
        assertEquals(127.03, map.e().target.longitude, 1e-9);
        assertEquals(14.0, map.e().zoom, 0.0);

        mapView.stop();
        mapView.destroy();
    }
}

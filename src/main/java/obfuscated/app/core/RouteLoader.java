package obfuscated.app.core;

import android.app.Activity;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.util.List;

/**
 * Loads a route for a map screen: makes the route's line through its points and hands it to the
 * listener on the screen's UI thread, where the listener puts the route on the map. One shared
 * instance; each caller sets the activity first.
 */
public final class RouteLoader {
    public static RouteLoader instance;
    public Activity activity;

    public void loadRoute(NaverMap naverMap, List<LatLng> points, OverlayListener listener) {
        PolylineOverlay line = new PolylineOverlay();
        line.setCoords(points);
        activity.runOnUiThread(() -> listener.onRouteLoaded(line));
    }
}

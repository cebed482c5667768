package obfuscated.app.core;

import com.naver.maps.map.overlay.PolylineOverlay;

/**
 * Told by RouteLoader that a route is ready to be drawn, with the route's line.
 */
public interface OverlayListener {
    void onRouteLoaded(PolylineOverlay overlay);
}

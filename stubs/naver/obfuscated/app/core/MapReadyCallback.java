/*
 * Stand-in for the Naver Maps SDK's map-ready callback (the SDK is not served): told once the map
 * of a MapView or MapFragment exists.
 */
package obfuscated.app.core;

import com.naver.maps.map.NaverMap;

public interface MapReadyCallback {
    void onMapReady(NaverMap naverMap);
}

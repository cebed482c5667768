/*
 * Stand-in for the Naver Maps SDK's four-corner area of an image source (the SDK is not served).
 */
package com.naver.maps.map.style.sources;

import com.naver.maps.geometry.LatLng;

public final class LatLngQuad {
    public final LatLng topLeft;
    public final LatLng topRight;
    public final LatLng bottomRight;
    public final LatLng bottomLeft;

    public LatLngQuad(LatLng topLeft, LatLng topRight, LatLng bottomRight, LatLng bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}

/*
 * Stand-in for the Naver Maps SDK's offline-region definition (the SDK is not served; no tiles are
 * stored offline): the bounds and zoom range of a region.
 */
package com.naver.maps.map.offline;

import android.os.Parcel;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

public final class OfflineTilePyramidRegionDefinition {
    public final LatLngBounds bounds;
    public final double minZoom;
    public final double maxZoom;

    public OfflineTilePyramidRegionDefinition(Parcel in) {
        LatLng southWest = new LatLng(in.readDouble(), in.readDouble());
        this.bounds = new LatLngBounds(southWest, new LatLng(in.readDouble(), in.readDouble()));
        this.minZoom = in.readDouble();
        this.maxZoom = in.readDouble();
    }
}

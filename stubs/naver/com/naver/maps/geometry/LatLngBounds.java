/*
 * Stand-in for the Naver Maps SDK's coordinate bounds (the SDK is not served): the south-west and
 * north-east corners of a rectangle of latitudes and longitudes.
 */
package com.naver.maps.geometry;

public final class LatLngBounds {
    public final LatLng southWest;
    public final LatLng northEast;

    public LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    /** Bounds from their edges, in the order north, east, south, west; the int is not used. */
    public LatLngBounds(double north, double east, double south, double west, int unused) {
        this(new LatLng(south, west), new LatLng(north, east));
    }

    /** The centre: the middle latitude and the middle longitude. */
    public LatLng a() {
        return new LatLng((southWest.latitude + northEast.latitude) / 2.0,
                (southWest.longitude + northEast.longitude) / 2.0);
    }
}

/*
 * Stand-in for the Naver Maps SDK's polyline (the SDK is not served; SurfaceRenderer draws it): a line
 * through coordinates, with its colour, width in pixels, and end and corner shapes.
 */
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import obfuscated.app.core.LineCap;
import obfuscated.app.core.LineJoin;

public final class PolylineOverlay extends Overlay {
    private List<LatLng> coords = new ArrayList<>();
    private int color;
    private int width;
    private LineCap capType;
    private LineJoin joinType;

    public List<LatLng> getCoords() {
        return coords;
    }

    public void setCoords(List<LatLng> coords) {
        this.coords = new ArrayList<>(coords);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setCapType(LineCap capType) {
        this.capType = capType;
    }

    public void setJoinType(LineJoin joinType) {
        this.joinType = joinType;
    }
}

/*
 * Stand-in for the Naver Maps SDK's marker (the SDK is not served; SurfaceRenderer draws it): an icon at a
 * coordinate, of a size in pixels (0: the icon's own), placed by its anchor (a fraction of the size;
 * the middle of the bottom edge unless set).
 */
package com.naver.maps.map.overlay;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

import obfuscated.app.core.MarkerIcon;

public final class Marker extends Overlay {
    private LatLng position;
    private MarkerIcon icon;
    private int width;
    private int height;
    private PointF anchor = new PointF(0.5f, 1.0f);

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public MarkerIcon getIcon() {
        return icon;
    }

    public void setIcon(MarkerIcon icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public PointF getAnchor() {
        return anchor;
    }

    public void setAnchor(PointF anchor) {
        this.anchor = anchor;
    }
}

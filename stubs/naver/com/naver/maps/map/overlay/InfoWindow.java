/*
 * Stand-in for the Naver Maps SDK's info window (the SDK is not served; SurfaceRenderer draws it): a text at
 * a coordinate, which its adapter gives when the window opens on a map.
 */
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;

public final class InfoWindow extends Overlay {
    /** Gives the text of an info window. */
    public interface Adapter {
        CharSequence getText(InfoWindow infoWindow);
    }

    private Adapter adapter;
    private LatLng position;
    private CharSequence text;

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** The text that the adapter gave when the window opened. */
    public CharSequence getText() {
        return text;
    }

    /** Opens the window on a map, at its position. */
    public void open(NaverMap map) {
        text = adapter.getText(this);
        setMap(map);
    }
}

/*
 * Stand-in for the Naver Maps SDK's map overlay (the SDK is not served; SurfaceRenderer draws it): put on a
 * map, which keeps it in z order, and told when it is tapped.
 */
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

import obfuscated.app.core.OverlayTapListener;

public abstract class Overlay {
    private NaverMap map;
    private int zIndex;
    private OverlayTapListener onClickListener;

    public NaverMap getMap() {
        return map;
    }

    /** Puts this overlay on a map, taking it off the one it was on; null only takes it off. */
    public void setMap(NaverMap map) {
        if (this.map != null) {
            this.map.detach(this);
        }
        this.map = map;
        if (map != null) {
            map.attach(this);
        }
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        if (map != null) {
            map.attach(this);
        }
    }

    public void setOnClickListener(OverlayTapListener listener) {
        this.onClickListener = listener;
    }

    /** A tap on this overlay: tells its listener; false when it has none. */
    public boolean performClick() {
        if (onClickListener == null) {
            return false;
        }
        onClickListener.onOverlayTapped(this);
        return true;
    }
}

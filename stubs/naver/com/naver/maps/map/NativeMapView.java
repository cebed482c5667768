/*
 * Stand-in for the Naver Maps SDK's native map (the SDK is not served; a renderer is not rebuilt):
 * it keeps the view size and the display values that MapView saves, and draws nothing.
 */
package com.naver.maps.map;

import obfuscated.app.core.MapParcelState;

public final class NativeMapView {
    /** Destroyed. */
    public boolean i;
    public int width;
    public int height;
    private boolean option04;
    /** The display value that NaverMap.n(...) sets. */
    float option05;
    private float option06;
    private float option07;
    private float option08;
    private boolean option11;

    public boolean S() {
        return option04;
    }

    public float T() {
        return option05;
    }

    public float U() {
        return option06;
    }

    public float V() {
        return option07;
    }

    public float W() {
        return option08;
    }

    public boolean a() {
        return option11;
    }

    /** Low memory: there are no tiles to drop. */
    public void P() {
    }

    /** Stops: there is no drawing to stop. */
    public void K() {
    }

    public void F() {
        i = true;
    }

    public void g(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public MapParcelState L() {
        return new MapParcelState(width, height);
    }
}

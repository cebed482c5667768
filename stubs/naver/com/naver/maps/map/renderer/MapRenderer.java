/*
 * Stand-in for the Naver Maps SDK's map renderer (the SDK is not served; a renderer is not rebuilt):
 * it draws nothing; its queued events run on the main looper, and it keeps the frame interval.
 */
package com.naver.maps.map.renderer;

import android.os.Handler;
import android.os.Looper;

public abstract class MapRenderer implements MapRendererScheduler {
    /** Frame interval, in nanoseconds; 0 for no limit. */
    public int e;

    /** Stops drawing. */
    public void d() {
    }

    /** Starts drawing. */
    public void e() {
    }

    /** Releases the surface. */
    public void f() {
    }

    @Override
    public void queueEvent(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}

/*
 * Stand-in for the Naver Maps SDK's renderer-thread queue (the SDK is not served).
 */
package com.naver.maps.map.renderer;

public interface MapRendererScheduler {
    void queueEvent(Runnable event);
}

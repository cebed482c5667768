/*
 * Stand-in for the Naver Maps SDK's indoor-map state (the SDK is not served): whether indoor maps
 * show; the app leaves it off.
 */
package com.naver.maps.map;

public final class IndoorMap {
    public boolean d;
}

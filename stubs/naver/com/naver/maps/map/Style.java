/*
 * Stand-in for the Naver Maps SDK's map style (the SDK is not served): the layer groups shown.
 */
package com.naver.maps.map;

public final class Style {
    /** The enabled layer groups. */
    public String[] d = new String[0];
}

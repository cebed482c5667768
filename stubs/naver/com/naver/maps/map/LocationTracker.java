/*
 * Stand-in for the Naver Maps SDK's location tracker (the SDK is not served): the tracking mode and
 * the location source. The app never turns tracking on, so the mode stays None and no source is set.
 */
package com.naver.maps.map;

import obfuscated.app.core.LocationTrackingMode;

public final class LocationTracker {
    public LocationTrackingMode d = LocationTrackingMode.None;
    /** The location source. */
    public Object f;
}

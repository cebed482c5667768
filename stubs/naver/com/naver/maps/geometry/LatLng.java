/*
 * Stand-in for the Naver Maps SDK's coordinate (the SDK is not served; a map renderer is not rebuilt):
 * a latitude and a longitude in degrees.
 */
package com.naver.maps.geometry;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Whether this is a point on the globe: latitude within ±90, longitude within ±180. */
    public boolean a() {
        return latitude >= -90.0 && latitude <= 90.0 && longitude >= -180.0 && longitude <= 180.0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }
}

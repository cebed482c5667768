/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * the sign-in data of a provider credential; it carries no fields.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzags implements Parcelable {
    public static final Parcelable.Creator<zzags> CREATOR = new Parcelable.Creator<zzags>() {
        @Override
        public zzags createFromParcel(Parcel parcel) {
            return new zzags();
        }

        @Override
        public zzags[] newArray(int size) {
            return new zzags[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}

/*
 * Stand-in for the Google Mobile Ads settings manager service (ads are not rebuilt): it keeps what the
 * app hands it and reports initialisation complete at once, with no network and no adapters.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import obfuscated.app.core.AdManagerInterface;
import obfuscated.app.core.AdsSettingsCallback;
import obfuscated.app.core.RequestConfigParcel;

public final class AdsSettingsStandIn implements AdManagerInterface {
    public final Context context;
    public AdsSettingsCallback listener;
    public zzboi adapterCreator;
    public RequestConfigParcel requestConfiguration;

    public AdsSettingsStandIn(Context context) {
        this.context = context;
    }

    @Override
    public void zzs(AdsSettingsCallback callback) {
        listener = callback;
    }

    @Override
    public void zzo(zzboi creator) {
        adapterCreator = creator;
    }

    @Override
    public void zzu(RequestConfigParcel parcel) {
        requestConfiguration = parcel;
    }

    @Override
    public void zzk() {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}

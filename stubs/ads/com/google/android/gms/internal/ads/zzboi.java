/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * the mediation adapter creator. No adapters exist here.
 */
package com.google.android.gms.internal.ads;

public final class zzboi extends zzbom {
}

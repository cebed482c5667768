/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * the base of the mediation adapter creator (zzboi); it holds nothing.
 */
package com.google.android.gms.internal.ads;

public class zzbom {
}

/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * the listener type of a native ad view delegate; it holds nothing.
 */
package com.google.android.gms.internal.ads;

public class zzbfa {
}

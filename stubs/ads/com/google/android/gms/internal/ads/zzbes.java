/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * a value type that the ad loader builder takes; it holds nothing.
 */
package com.google.android.gms.internal.ads;

public class zzbes {
}

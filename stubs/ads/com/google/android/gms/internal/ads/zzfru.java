/*
 * Stand-in for a Google Mobile Ads internal (ads are not rebuilt): the SDK's shared state that the
 * banner size helper reads; it holds nothing.
 */
package com.google.android.gms.internal.ads;

public final class zzfru {
}

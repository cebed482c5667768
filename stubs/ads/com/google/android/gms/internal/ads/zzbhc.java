/*
 * Stand-in for a Google Mobile Ads SDK internal (not served as the app calls it; ads are not rebuilt):
 * the local creator of native ad view delegates.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.FrameLayout;

public interface zzbhc {
    Object zza(Context context, FrameLayout adLayout, FrameLayout overlayLayout);
}

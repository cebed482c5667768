/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * adds the ad click's signals to the URL that a click opens; with no signals collected, the URL
 * stays as it is.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.zzaup;

public class ClickSignals {
    public Uri zza(Uri uri, Context context, View view, Activity activity) throws zzaup {
        return uri;
    }
}

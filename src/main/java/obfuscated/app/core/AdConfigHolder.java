package obfuscated.app.core;

import com.google.android.gms.internal.ads.zzbbw;

/**
 * Ads client singleton that holds the flag store.
 */
public final class AdConfigHolder {
    public static final AdConfigHolder instance = new AdConfigHolder();

    public final zzbbw flagStore = new zzbbw();
}

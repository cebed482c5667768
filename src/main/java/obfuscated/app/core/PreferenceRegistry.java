/*
 * Keeps one change observer per preferences file name, registering each at most once, and records
 * filters built from a flag-driven config map.
 */
package obfuscated.app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.zzbbw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class PreferenceRegistry {

    public final Context context;
    public final HashMap listeners = new HashMap();
    public final ArrayList changeLogs = new ArrayList();

    public PreferenceRegistry(Context context) {
        this.context = context;
    }

    public final synchronized void registerPreferences(String prefsName) {
        // Registering a name twice does nothing, so repeated loads never stack listeners.
        if (this.listeners.containsKey(prefsName)) {
            return;
        }
        SharedPreferences preferences;
        // The name __default__ maps to the app's default preferences file; any other name opens a
        // private file of that name.
        if (Objects.equals(prefsName, "__default__")) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        } else {
            preferences = this.context.getSharedPreferences(prefsName, 0);
        }
        PreferenceChangeObserver listener = new PreferenceChangeObserver(this, prefsName);
        // The map keeps a strong reference to each observer, which SharedPreferences holds only
        // weakly.
        this.listeners.put(prefsName, listener);
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public final void loadPreferenceFiles() {
        // With the flag off, no files are registered and no filter is recorded.
        if (!((Boolean) AdConfigHolder.instance.flagStore.zza(zzbbw.zzjz)).booleanValue()) {
            return;
        }
        HashMap map = AdsServices.instance.utils.parseKeyMap((String) AdConfigHolder.instance.flagStore.zza(zzbbw.zzjE));
        for (String name : (Set<String>) map.keySet()) {
            registerPreferences(name);
        }
        PreferenceFilter filter = new PreferenceFilter(map);
        // The filter is added under the same lock that guards registration.
        synchronized (this) {
            this.changeLogs.add(filter);
        }
    }
}

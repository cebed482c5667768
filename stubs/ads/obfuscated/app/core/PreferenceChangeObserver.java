/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * the listener that a PreferenceRegistry puts on each preference file; the changes are not reported anywhere.
 */
package obfuscated.app.core;

import android.content.SharedPreferences;

public final class PreferenceChangeObserver implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceRegistry registry;
    public final String prefsName;

    public PreferenceChangeObserver(PreferenceRegistry registry, String prefsName) {
        this.registry = registry;
        this.prefsName = prefsName;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}

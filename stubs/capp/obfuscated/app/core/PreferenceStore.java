/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): the SDK's own preference file. Its
 * keys are the SDK's: "k" the job interval in minutes, "q" whether the start report is sent, "o"
 * and "m" hours, "p" a time, "z"/"aa" the log URL and package, and the device id, next time and
 * force flag written here.
 */
package obfuscated.app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this(context, "cApp");
    }

    protected PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        return preferences.getString("deviceId", "");
    }

    public void setDeviceId(String deviceId) {
        preferences.edit().putString("deviceId", deviceId).apply();
    }

    public void setNextTime(long time) {
        preferences.edit().putLong("nextTime", time).apply();
    }

    public void setForce(boolean force) {
        preferences.edit().putBoolean("force", force).apply();
    }
}

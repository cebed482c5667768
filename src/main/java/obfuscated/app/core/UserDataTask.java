package obfuscated.app.core;

import android.preference.PreferenceManager;

/** Writes one value of the user data store into the default preferences, off the caller's thread. */
public final class UserDataTask implements Runnable {
    public final int kind;
    public final String key;
    public final String value;

    public UserDataTask(int kind, String key, String value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        PreferenceManager.getDefaultSharedPreferences(EventDefaults.applicationContext).edit().putString(key, value).apply();
    }
}

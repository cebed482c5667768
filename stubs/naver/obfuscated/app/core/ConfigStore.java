/*
 * Stand-in for the Naver Maps SDK's singleton (the SDK is not served; a map renderer is not rebuilt):
 * it keeps the application context, the client identifier and the client's handle.
 */
package obfuscated.app.core;

import android.content.Context;

public final class ConfigStore {
    private static ConfigStore instance;

    public final Context context;
    public AppIdentifier client;
    public Object clientHandle;

    private ConfigStore(Context context) {
        this.context = context;
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context.getApplicationContext());
        }
        return instance;
    }
}

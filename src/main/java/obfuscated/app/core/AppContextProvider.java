package obfuscated.app.core;

import android.content.Context;

/**
 * The app instance that gives its parts their context (as Firebase's FirebaseApp): its application
 * context and app id; ensureInitialized checks that it is still in use.
 */
public class AppContextProvider {
    public final Context context;
    public final String appId;
    public boolean deleted;

    public AppContextProvider(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public void ensureInitialized() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public String getAppId() {
        ensureInitialized();
        return appId;
    }
}

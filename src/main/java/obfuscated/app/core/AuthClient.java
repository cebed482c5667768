package obfuscated.app.core;

import android.app.Activity;

/** The login client of an auth handler: the activity that starts the login, and its pending result. */
public final class AuthClient {
    public final Activity activity;
    public Object pendingResult;

    public AuthClient(Activity activity) {
        this.activity = activity;
    }

    /** Drops the result of an earlier attempt. */
    public void reset() {
        pendingResult = null;
    }
}

package obfuscated.app.core;

import android.util.Log;

/** The outcome of the profile's invite share (the share dialog's callback): logged. */
public final class ProfileShareListener implements ShareCallback {
    public final ProfileFragment fragment;

    public ProfileShareListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDone(String result) {
        Log.d(fragment.logTag, "profile share done: " + result);
    }

    @Override
    public final void onFailed(String error) {
        Log.e(fragment.logTag, "profile share failed: " + error);
    }
}

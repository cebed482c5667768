package obfuscated.app.core;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * The background task that the sign-in hub screen runs (as androidx.loader's AsyncTaskLoader): the
 * run going on, the one waiting, whether it finished, and who gets its result.
 */
public abstract class SignInHubTask {
    public final SignInHubActivity activity;
    public SignInCall activeCall;
    public SignInCall pendingCall;
    public boolean finished;
    public SignInCallback listener;

    public SignInHubTask(SignInHubActivity activity) {
        this.activity = activity;
    }

    /** Starts the waiting run once none is active (as AsyncTaskLoader's executePendingTask). */
    public void notifyListeners() {
        if (activeCall == null && pendingCall != null) {
            activeCall = pendingCall;
        }
    }
}

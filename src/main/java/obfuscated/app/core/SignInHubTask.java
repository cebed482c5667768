package obfuscated.app.core;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * The background task that the sign-in hub screen runs.
 */
public abstract class SignInHubTask {
    public final SignInHubActivity activity;

    public SignInHubTask(SignInHubActivity activity) {
        this.activity = activity;
    }
}

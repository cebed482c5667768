package obfuscated.app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** One run of the sign-in hub's background task (as androidx.loader's LoadTask). */
public class SignInCall {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final SignInHubTask hub;
    public int state;

    public SignInCall(SignInHubTask hub) {
        this.hub = hub;
    }
}

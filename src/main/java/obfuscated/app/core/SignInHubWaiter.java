/*
 * Task bound to a SignInHubActivity that keeps the requested scope set and a semaphore.
 */
package obfuscated.app.core;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class SignInHubWaiter extends SignInHubTask {

    /**
     * Starts with zero permits, so any acquire blocks until some release call adds one.
     */
    public final Semaphore semaphore = new Semaphore(0);

    public final Set scopes;

    public SignInHubWaiter(SignInHubActivity context, Set permissions) {
        super(context);
        this.scopes = permissions;
    }
}

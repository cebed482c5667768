package obfuscated.app.core;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** A running refresh of the access token: the old token, what the Graph API answered, and the permissions it reported. */
public class RefreshRequest {
    public final AtomicBoolean useOverrides = new AtomicBoolean();
    public final TokenManager manager;
    public final AuthToken token;
    public final RefreshResult result = new RefreshResult();
    public Set overridePermissions;
    public Set overrideDeclined;
    public Set overrideExpired;

    public RefreshRequest(TokenManager manager, AuthToken token) {
        this.manager = manager;
        this.token = token;
    }
}

package obfuscated.app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Holds the current Facebook access token and refreshes it (as its AccessTokenManager). */
public class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();
    public Object currentToken;
    public final Object refreshing = new AtomicBoolean();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setCurrentToken(AuthToken token, boolean save) {
        currentToken = token;
    }

    /**
     * Starts a refresh unless one is running: the Graph API is asked for the token's permissions
     * and a new token; here the Graph API answers nothing, so the refresh ends unchanged.
     */
    public void refreshCurrentToken() {
        AtomicBoolean running = (AtomicBoolean) refreshing;
        if (currentToken != null && running.compareAndSet(false, true)) {
            running.set(false);
        }
    }
}

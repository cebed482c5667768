package obfuscated.app.core;

/** The Graph API's answer to a token refresh: the new token, its lifetime in seconds, and the data-access expiry. */
public class RefreshResult {
    public Object token;
    public int expiresIn;
    public Object dataAccessExpiration;
    public Object graphDomain;
}

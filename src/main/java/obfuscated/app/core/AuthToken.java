/*
 * Keeps every field of one access token, each set only by the constructor. getCurrent reads the
 * token that TokenManager holds. The permission sets and dates are stored as passed, with no copy,
 * so a caller that changes them later changes this token too.
 */
package obfuscated.app.core;

import com.facebook.AccessTokenSource;

import java.util.Date;
import java.util.Set;

/** A Facebook access token's fields (as its AccessToken); the current one is TokenManager's. */
public class AuthToken {
    public static final Object KEY = "access_token";
    public final String token;
    public final String applicationId;
    public final String userId;
    public final Set permissions;
    public final Set declinedPermissions;
    public final Set expiredPermissions;
    public final AccessTokenSource source;
    public final Date expires;
    public final Date lastRefresh;
    public final Date dataAccessExpiration;
    public final String graphDomain;

    /**
     * No argument is checked, so nulls are stored as they are.
     */
    public AuthToken(String token, String applicationId, String userId, Set permissions, Set declinedPermissions,
            Set expiredPermissions, AccessTokenSource source, Date expires, Date lastRefresh, Date dataAccessExpiration,
            String graphDomain) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = permissions;
        this.declinedPermissions = declinedPermissions;
        this.expiredPermissions = expiredPermissions;
        this.source = source;
        this.expires = expires;
        this.lastRefresh = lastRefresh;
        this.dataAccessExpiration = dataAccessExpiration;
        this.graphDomain = graphDomain;
    }

    public static AuthToken getCurrent() {
        // When TokenManager holds no token, the cast yields null. Any other type there makes it
        // throw ClassCastException.
        return (AuthToken) TokenManager.getInstance().currentToken;
    }
}

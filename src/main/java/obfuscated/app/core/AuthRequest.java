/*
 * Holds one Facebook login request's settings as mutable fields with defaults: audience FRIENDS,
 * auth type "rerequest", native app allowed and no family login.
 */
package obfuscated.app.core;

import java.util.Set;

/** A Facebook login request. */
public final class AuthRequest {
    public final AuthParams params = new AuthParams();
    public final Set<String> permissions;
    public String nonce;
    public AuthOption behavior = AuthOption.FRIENDS;
    public String codeChallengeMethod;
    public String authType = "rerequest";
    public boolean familyLogin;

    public AuthRequest(Set<String> permissions) {
        this.permissions = permissions;
    }

    public boolean isFamilyLogin() {
        return familyLogin;
    }
}

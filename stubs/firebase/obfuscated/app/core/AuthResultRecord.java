/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * a sign-in result: the user, the extra user info and the credential. ParcelCreator reads it back.
 */
package obfuscated.app.core;

public final class AuthResultRecord extends AuthRecord {
    public final AuthUserImpl user;
    public final ExtraUserInfo extraInfo;
    public final CredentialRecord credential;

    public AuthResultRecord(AuthUserImpl user, ExtraUserInfo extraInfo, CredentialRecord credential) {
        super(null, user, extraInfo, credential);
        this.user = user;
        this.extraInfo = extraInfo;
        this.credential = credential;
    }
}

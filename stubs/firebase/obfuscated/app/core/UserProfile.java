/*
 * Stand-in for a Firebase Auth internal (firebase-auth is not served; sign-in is not rebuilt):
 * one provider's profile of a user. ParcelCreator reads it back.
 */
package obfuscated.app.core;

import android.os.Parcelable;

public final class UserProfile extends AuthRecord {
    public static final Parcelable.Creator<UserProfile> CREATOR = new ParcelCreator(3);
    public final String uid;
    public final String providerId;
    public final String email;
    public final String photoUrl;
    public final String displayName;
    public final String phoneNumber;
    public final boolean emailVerified;
    public final String rawUserInfo;

    public UserProfile(String uid, String providerId, String email, String photoUrl, String displayName, String phoneNumber, boolean emailVerified, String rawUserInfo) {
        super(new int[] {1, 2, 5, 4, 3, 6, 7, 8}, uid, providerId, email, photoUrl, displayName, phoneNumber, emailVerified, rawUserInfo);
        this.uid = uid;
        this.providerId = providerId;
        this.email = email;
        this.photoUrl = photoUrl;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.emailVerified = emailVerified;
        this.rawUserInfo = rawUserInfo;
    }
}

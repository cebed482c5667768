package obfuscated.app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * One way to log in with Facebook (as LoginMethodHandler): it tries to start the login and keeps
 * extras for the login log, which go into its parcel.
 */
public abstract class AuthHandler implements Parcelable {
    public AuthClient loginClient;
    public Bundle loggingExtras = new Bundle();
    public String codeVerifier;

    public abstract int tryAuthenticate(AuthRequest request);

    public abstract String getAuthTypeName();

    /** A new PKCE code challenge for the method ("S256" or "plain"); null without a method. */
    public String getCodeChallenge(String method) {
        if (method == null) {
            return null;
        }
        byte[] random = new byte[32];
        new SecureRandom().nextBytes(random);
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        codeVerifier = Base64.encodeToString(random, flags);
        if (!"S256".equals(method)) {
            return codeVerifier;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes());
            return Base64.encodeToString(hash, flags);
        } catch (NoSuchAlgorithmException e) {
            return codeVerifier;
        }
    }

    /** Keeps a value for the login log under the key. */
    public void addLoggingExtra(String value, String key) {
        loggingExtras.putString(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(loggingExtras);
    }
}

package obfuscated.app.core;

import android.os.Parcelable;

/** A Facebook access token as the token-change broadcast carries it (old and new). */
public interface SessionToken extends Parcelable {
}

/*
 * Login handler that builds one native login intent per registered target, skipping targets that
 * yield none. It launches the intents in order until one starts. It returns the 1-based position
 * of the intent that started, or 0 if none did.
 */
package obfuscated.app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.Set;

public final class KatanaProxyAuthHandler extends AuthHandler {

    public static final Parcelable.Creator<KatanaProxyAuthHandler> CREATOR = new AuthHandlerCreator(3);

    @Override
    public final int tryAuthenticate(@NonNull AuthRequest request) {
        AuthParams params = request.params;

        // Native mode needs all three: EventDefaults.enabled, a current access token, and
        // permission in the request params. The result goes to every intent.
        boolean nativeAllowed = EventDefaults.enabled
                && (AccessToken.getCurrentAccessToken() != null)
                && params.nativeAllowed;

        // One e2e state is made per attempt, shared by all intents, and recorded as a logging
        // extra.
        String  e2e         = AuthUtils.generateState();

        // The login client is reset before any intent is built or started.
        this.loginClient.reset();
        String nonce        = request.nonce;
        Set<String> perms   = request.permissions;
        boolean familyLogin = request.isFamilyLogin();
        AuthOption behavior     = request.behavior;
        String codeChallenge    = getCodeChallenge(request.codeChallengeMethod);
        String authType           = request.authType;

        ArrayList handlers = NativeAuthIntents.handlers;
        ArrayList intents  = new ArrayList();

        for (NativeAuthTarget handler : (ArrayList<NativeAuthTarget>) handlers) {
            // Null intents are dropped here, so a position in intents can differ from the
            // handler's position in the handlers list.
            Intent intent = NativeAuthIntents.createIntent(handler, nonce, perms, e2e, familyLogin, behavior, codeChallenge, authType, nativeAllowed);
            if(intent != null) {
                intents.add(intent);
            }
        }

        this.addLoggingExtra(e2e, "e2e");

        for (int i = 0; i < intents.size(); ++i) {
            Intent     intent      = (Intent) intents.get(i);
            // Every launch attempt uses the same request code from toRequestCode(1).
            int        requestCode = BundleUtils.toRequestCode(1);
            boolean    started     = true;

            if (intent != null) {
                try {
                    this.loginClient.activity.startActivityForResult(intent, requestCode, null);
                } catch (ActivityNotFoundException e) {
                    started = false;
                }
            } else {
                started = false;
            }

            // Example: if the first intent throws ActivityNotFoundException and the second starts,
            // 2 is returned. An empty intents list returns 0.
            if (started) {
                return (i + 1);
            }
        }

        return 0;
    }

    @Override
    public final String getAuthTypeName() {
        return "katana_proxy_auth";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Adds nothing beyond the superclass's parcel fields.
        super.writeToParcel(parcel, flags);
    }
}

/*
 * Keeps the list of login app targets, filled once when the class loads, and turns one target plus
 * the login arguments into an explicit intent for that package's ProxyAuth activity. The client id
 * comes from shared defaults; every other value comes from the caller.
 */
package obfuscated.app.core;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Set;

/** Builds the intents that ask an installed Facebook app to log the user in (as NativeProtocol). */
public final class NativeAuthIntents {
    /**
     * Two targets, in the order the static block adds them.
     */
    public static final ArrayList<NativeAuthTarget> handlers = new ArrayList<>();

    static {
        handlers.add(new NativeAuthTarget("com.facebook.katana"));
        handlers.add(new NativeAuthTarget("com.facebook.wakizashi"));
    }

    /**
     * Most arguments become extras: default_audience is the enum name in lower case, or null, and
     * fx_app is chosen by familyLogin.
     */
    public static Intent createIntent(NativeAuthTarget target, String nonce, Set<String> permissions, String e2e, boolean familyLogin, AuthOption audience, String codeChallenge, String authType, boolean nativeAllowed) {
        // setClassName makes the intent explicit, so it resolves only if that package has that
        // activity.
        Intent intent = new Intent()
                .setClassName(target.packageName, "com.facebook.katana.ProxyAuth")
                .putExtra("client_id", EventDefaults.applicationId)
                .putExtra("e2e", e2e)
                .putExtra("response_type", "id_token,token,signed_request,graph_domain")
                .putExtra("return_scopes", "true")
                .putExtra("default_audience", audience == null ? null : audience.name().toLowerCase())
                .putExtra("auth_type", authType)
                .putExtra("fx_app", familyLogin ? "instagram" : "facebook")
                .putExtra("nonce", nonce)
                .putExtra("code_challenge", codeChallenge);
        // scope is added only for a non-empty set, joined in the set's iteration order, e.g.
        // {email, public_profile} gives "email,public_profile".
        if (permissions != null && !permissions.isEmpty()) {
            intent.putExtra("scope", TextUtils.join(",", permissions));
        }
        return intent;
    }
}

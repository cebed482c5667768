/*
 * Stand-in for Firebase Authentication (not served; a sign-in service is not rebuilt): signing in
 * with a Google credential reads the e-mail and name from the ID token's payload (a JWT, not
 * verified) and makes that the current user; a token without an e-mail fails. No network.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String[] parts = credential.idToken.split("\\.");
            JSONObject payload = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), "UTF-8"));
            if (payload.optString("email").isEmpty()) throw new IllegalArgumentException("no e-mail in the ID token");
            currentUser = new FirebaseUser(payload.getString("email"), payload.optString("name", null));
            return Tasks.forResult(new AuthResult() {
            });
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public void signOut() {
        currentUser = null;
    }
}

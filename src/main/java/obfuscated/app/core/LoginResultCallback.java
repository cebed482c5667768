package obfuscated.app.core;

import android.os.Bundle;
import android.util.Log;

import com.dradelix.tracking.member.LoginActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.HashMap;

/**
 * The login screen's sign-in results: Facebook's login callback, which asks Facebook's Graph "me"
 * request for the member's e-mail, name and gender and then logs in with reg_gubun "2"; and the
 * failure listener of the Firebase sign-in with a Google account, which only logs (the completion
 * listener shows the message).
 */
public final class LoginResultCallback implements FacebookCallback<LoginResult>, OnFailureListener {
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(LoginResult result) {
        GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), (user, response) -> {
            if (user == null) {
                activity.showMessage("페이스북 정보를 가져올수 없습니다.");
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            String email = user.optString("email");
            String gender = user.optString("gender");
            params.put("member_id", email);
            params.put("member_pw", "");
            params.put("email", email);
            params.put("nick_name", user.optString("name"));
            params.put("gender", "male".equals(gender) ? "M" : "female".equals(gender) ? "F" : "");
            params.put("reg_gubun", "2");
            LoginActivity.requestLogin(activity, params);
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException error) {
        activity.showMessage("페이스북 로그인에 실패하였습니다.");
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e(activity.logTag, "Firebase sign-in failed", e);
    }
}

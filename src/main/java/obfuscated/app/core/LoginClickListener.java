package obfuscated.app.core;

import android.view.View;

import com.dradelix.tracking.member.LoginActivity;
import com.kakao.sdk.user.UserApiClient;

/**
 * The login screen's sign-in buttons: kind 0 logs in with a Kakao account, kind 1 presses the
 * hidden Facebook LoginButton, kind 2 starts Google sign-in (its result comes back under request
 * code 100).
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                UserApiClient.Companion.getInstance().loginWithKakaoAccount(activity,
                        new KakaoTokenCallback(new LoginResultCallback(activity), 0));
                return;
            case 1:
                activity.facebookLoginButton.performClick();
                return;
            default:
                activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 100);
        }
    }
}

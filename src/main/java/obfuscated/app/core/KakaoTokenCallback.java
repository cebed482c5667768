package obfuscated.app.core;

import android.util.Log;

import com.dradelix.tracking.member.LoginActivity;
import com.kakao.sdk.auth.model.OAuthToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kakao's answer to a login (kind 0: with a token, the profile is collected through MultiHandler's
 * Kakao branch and then the app login runs) or to the token check that the login screen makes when
 * it opens (kind 1: only logged).
 */
public final class KakaoTokenCallback implements Function2<Object, Object, Unit> {
    public final LoginResultCallback callback;
    public final int kind;

    public KakaoTokenCallback(LoginResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result, Object error) {
        LoginActivity activity = callback.activity;
        if (kind == 1) {
            Log.d(activity.logTag, "Kakao token info: " + result + ", error: " + error);
        } else if (error != null) {
            activity.showMessage("카카오 로그인에 실패하였습니다.");
        } else {
            new MultiHandler(new LoginReferrerHandler(activity, 0), 0).onDone(((OAuthToken) result).getAccessToken());
        }
        return Unit.INSTANCE;
    }
}

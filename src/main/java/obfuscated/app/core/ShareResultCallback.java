package obfuscated.app.core;

import android.app.Activity;

import com.kakao.sdk.share.model.SharingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The answer of a KakaoTalk share (MultiHandler type 7, the share card): KakaoTalk's share screen is
 * started and the callback hears that the share went out, or the error.
 */
public final class ShareResultCallback implements Function2<SharingResult, Throwable, Unit> {
    public final ShareCallback callback;
    public final Activity activity;
    public final int kind;

    public ShareResultCallback(ShareCallback callback, Activity activity, int kind) {
        this.callback = callback;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SharingResult result, Throwable error) {
        if (error != null) {
            callback.onFailed(String.valueOf(error.getMessage()));
        } else {
            activity.startActivity(result.getIntent());
            callback.onDone("kakaoTalk");
        }
        return Unit.INSTANCE;
    }
}

package obfuscated.app.core;

import android.os.Bundle;
import android.os.Handler;

import com.dradelix.tracking.R;
import com.dradelix.tracking.config.ConfigActivity;
import com.dradelix.tracking.model.MemberModel;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.kakao.sdk.user.UserApiClient;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The settings screen's server answers and its sign-out. As a call's callback, kind 0 is the version
 * check (message 1, the latest version), 2 the password change (message 4) and 3 the withdrawal
 * (message 6), each with the server's text; an error answer is message -1. As a dialog action,
 * kind 1 signs the member out.
 */
public final class ApiCallback implements HttpCallback, ResultListener {
    public final ConfigActivity activity;
    public final int kind;

    public ApiCallback(ConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Handler handler = activity.handler;
        MemberModel body = (MemberModel) response.body();
        if (body == null || !"0".equals(body.getCode())) {
            String error = body == null || body.getResMsg() == null
                    ? activity.getString(R.string.comm_server_error) : body.getResMsg();
            handler.sendMessage(handler.obtainMessage(-1, error));
            return;
        }
        switch (kind) {
            case 0:
                handler.sendMessage(handler.obtainMessage(1, body.getVersion()));
                break;
            case 2:
                handler.sendMessage(handler.obtainMessage(4, body.getResMsg()));
                break;
            case 3:
                handler.sendMessage(handler.obtainMessage(6, body.getResMsg()));
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        error.printStackTrace();
        activity.handler.sendMessage(activity.handler.obtainMessage(-1, activity.getString(R.string.comm_server_error)));
    }

    /**
     * Kind 1: clears the member's preferences, signs the Kakao, Facebook and Firebase sessions out,
     * posts login_out (the profile screen closes, the main screen shows the login button) and closes
     * the settings.
     */
    @Override
    public final void runTask() {
        if (kind != 1) {
            return;
        }
        TrackingUtils.setLogin("N");
        TrackingUtils.setMemberId("");
        TrackingUtils.setNickName("");
        TrackingUtils.setMemberGubun("");
        UserApiClient.Companion.getInstance().logout(error -> Unit.INSTANCE);
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
        FirebaseAuth.getInstance().signOut();
        Bundle bundle = new Bundle();
        bundle.putString("login_out", "Y");
        EventBus.getDefault().post(new BundleEvent(bundle));
        activity.finish();
    }
}

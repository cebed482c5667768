package obfuscated.app.core;

import android.content.Context;
import android.os.Handler;

import com.dradelix.tracking.R;
import com.dradelix.tracking.member.ChallengeStatusActivity;
import com.dradelix.tracking.model.MemberModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A member reply (MemberModel) posted to its screen's handler; owner and kind pick the message. The
 * challenge screen: kind 0 (status) → 10, kind 1 (a list page) → 20. The profile: kind 0 (the
 * profile) → 1, kind 1 (a picture change) → 2 with the reply's message, kind 2 (an imported trail)
 * → 3. Code "0" is success; otherwise -1 with the reply's resMsg, or the server-error text when
 * there is none; a failed call posts -1 with no text.
 */
public final class ResponseCallback implements HttpCallback {
    public final Object owner;
    public final int kind;

    public ResponseCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        MemberModel model = (MemberModel) response.body();
        Handler handler = handler();
        int what;
        Object result = model;
        if (owner instanceof ChallengeStatusActivity) {
            what = kind == 0 ? 10 : 20;
        } else {
            what = kind + 1;
            if (kind == 1 && model != null) {
                result = model.getResMsg();
            }
        }
        if (model != null && "0".equals(model.getCode())) {
            handler.sendMessage(handler.obtainMessage(what, result));
        } else if (model != null && model.getResMsg() != null) {
            handler.sendMessage(handler.obtainMessage(-1, model.getResMsg()));
        } else {
            Context context = owner instanceof BaseFragment ? ((BaseFragment) owner).activity : (Context) owner;
            handler.sendMessage(handler.obtainMessage(-1, context.getString(R.string.comm_server_error)));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        t.printStackTrace();
        Handler handler = handler();
        handler.sendMessage(handler.obtainMessage(-1, null));
    }

    private Handler handler() {
        return owner instanceof BaseFragment ? ((BaseFragment) owner).handler : ((BaseActivity) owner).handler;
    }
}

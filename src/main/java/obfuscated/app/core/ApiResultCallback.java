package obfuscated.app.core;

import android.util.Log;

import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.model.MemberModel;
import com.dradelix.tracking.model.MountainModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen's server replies, chosen by kind: 0 member info (message 10), 1 main info
 * (messages 30, 20 and 60 with the same body), 2 a region's famous mountains (40), 3 the member's
 * stamps (70), 4 the push token update, which stores the sent token. A refused reply sends -1 with
 * the server's message, except for kind 4.
 */
public final class ApiResultCallback implements Callback {
    public final MainOneActivity activity;
    public final int kind;

    public ApiResultCallback(MainOneActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        if (kind == 1 || kind == 2) {
            MountainModel model = (MountainModel) body;
            if (model == null || !"0".equals(model.getCode())) {
                send(-1, model == null ? null : model.getResMsg());
            } else if (kind == 2) {
                send(40, model);
            } else {
                send(30, model);
                send(20, model);
                send(60, model);
            }
        } else {
            MemberModel model = (MemberModel) body;
            if (model == null || !"0".equals(model.getCode())) {
                if (kind != 4) send(-1, model == null ? null : model.getResMsg());
            } else if (kind == 4) {
                TrackingUtils.setFcmToken(TrackingUtils.getNewFcmToken());
            } else {
                send(kind == 0 ? 10 : 70, model);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.e(activity.logTag, "request " + kind + " failed", t);
    }

    public void send(int what, Object obj) {
        activity.handler.sendMessage(activity.handler.obtainMessage(what, obj));
    }
}

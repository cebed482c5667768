package obfuscated.app.core;

import android.os.Handler;
import android.util.Log;

import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MountainModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies of the famous mountain map (kind 1: its start spots and stamps, message 1 with the reply)
 * and of the blog list (kind 2: message 1 with the posts). As every reply callback of the content
 * screens, a refused reply sends -1 with the server's text (comm_server_error when it has none) and a
 * failed call -1 with "", which the screens show as comm_error.
 */
public final class ApiCallback2 implements Callback {
    public final Object owner;
    public final int kind;

    public ApiCallback2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        MountainModel model = (MountainModel) response.body();
        Object payload = model;
        if (kind == 2 && model != null) {
            payload = model.getMountainBlogList();
        }
        reply((BaseActivity) owner, model == null ? null : model.getCode(), model == null ? null : model.getResMsg(), 1, payload);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        fail((BaseActivity) owner, t);
    }

    /** Message what with the payload when the code is "0", else -1 with the server's text. */
    static void reply(BaseActivity activity, String code, String resMsg, int what, Object payload) {
        Handler handler = activity.handler;
        if ("0".equals(code)) {
            handler.sendMessage(handler.obtainMessage(what, payload));
        } else {
            handler.sendMessage(handler.obtainMessage(-1, resMsg != null ? resMsg : activity.getString(R.string.comm_server_error)));
        }
    }

    static void fail(BaseActivity activity, Throwable t) {
        t.printStackTrace();
        Log.e(activity.logTag, String.valueOf(t.getMessage()));
        activity.handler.sendMessage(activity.handler.obtainMessage(-1, ""));
    }
}

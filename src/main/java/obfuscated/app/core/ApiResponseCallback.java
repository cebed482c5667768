package obfuscated.app.core;

import com.dradelix.tracking.content.FamouseMountainDetailActivity;
import com.dradelix.tracking.model.MountainModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies of the famous mountain detail, by kind: 0 the mountain (message 10 with its list), 1 its
 * videos (20 with their list), 2 a page of its photos (30 with the reply), 3 a photo deleted and 4
 * photos uploaded (50 with the server's text when done, 40 with it when refused).
 */
public final class ApiResponseCallback implements Callback {
    public final FamouseMountainDetailActivity activity;
    public final int kind;

    public ApiResponseCallback(FamouseMountainDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        MountainModel model = (MountainModel) response.body();
        String code = model == null ? null : model.getCode();
        String resMsg = model == null ? null : model.getResMsg();
        switch (kind) {
            case 0:
                ApiCallback2.reply(activity, code, resMsg, 10, model == null ? null : model.getFamouseMountainList());
                break;
            case 1:
                ApiCallback2.reply(activity, code, resMsg, 20, model == null ? null : model.getFamouseMountainList());
                break;
            case 2:
                ApiCallback2.reply(activity, code, resMsg, 30, model);
                break;
            default:
                if (!"0".equals(code) && resMsg != null) {
                    activity.handler.sendMessage(activity.handler.obtainMessage(40, resMsg));
                } else {
                    ApiCallback2.reply(activity, code, resMsg, 50, resMsg);
                }
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ApiCallback2.fail(activity, t);
    }
}

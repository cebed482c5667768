/*
 * Passes the nearby-route list replies to ApiCallback2.reply with the reply's code, text, message
 * number and the chosen list. Any null body passes nulls throughout, and request failures go to
 * ApiCallback2.fail.
 */
package obfuscated.app.core;

import com.dradelix.tracking.content.RouteInfoListActivity;
import com.dradelix.tracking.model.BikeModel;
import com.dradelix.tracking.model.MountainModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies of the nearby route lists: kind 0 the mountain routes (message 1) or, on the stroll tab,
 * the stroll routes (2); kind 1 the bike routes (3). Each message carries the list.
 */
public final class RouteListCallback implements Callback {
    public final RouteInfoListActivity activity;
    public final int kind;

    public RouteListCallback(RouteInfoListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Only kind 1 reads a BikeModel; every other kind is treated as a MountainModel reply.
        if (kind == 1) {
            BikeModel bike = (BikeModel) response.body();
            ApiCallback2.reply(activity, bike == null ? null : bike.getCode(), bike == null ? null : bike.getResMsg(), 3,
                    bike == null ? null : bike.getBikeObjList());
            return;
        }
        MountainModel model = (MountainModel) response.body();
        // The list that is sent depends on the screen's current routeType when the reply arrives,
        // not on the type when the request was made.
        boolean stroll = "stroll".equals(activity.routeType);
        ApiCallback2.reply(activity, model == null ? null : model.getCode(), model == null ? null : model.getResMsg(),
                stroll ? 2 : 1, model == null ? null : stroll ? model.getStrollList() : model.getMountainList());
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ApiCallback2.fail(activity, t);
    }
}

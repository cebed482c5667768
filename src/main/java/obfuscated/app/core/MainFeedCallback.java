/*
 * Passes each Retrofit reply for a trail list on to the activity's handler as a message, so the
 * list is updated wherever that handler runs; myFeed, fixed at construction, picks which of the
 * two lists a success fills.
 */
package obfuscated.app.core;

import android.util.Log;

import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.model.MemberModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen's trail lists: the member's own (message 80) or other members' (90). A refused
 * reply sends -1 with the server's message.
 */
public final class MainFeedCallback implements Callback<MemberModel> {
    public final MainOneActivity activity;
    public final boolean myFeed;

    public MainFeedCallback(MainOneActivity activity, boolean myFeed) {
        this.activity = activity;
        this.myFeed = myFeed;
    }

    @Override
    public void onResponse(Call<MemberModel> call, Response<MemberModel> response) {
        MemberModel model = response.body();
        // A null body, as Retrofit gives for a non-2xx reply, still sends -1, but with a null
        // message object.
        if (model == null || !"0".equals(model.getCode())) {
            activity.handler.sendMessage(activity.handler.obtainMessage(-1, model == null ? null : model.getResMsg()));
        } else {
            activity.handler.sendMessage(activity.handler.obtainMessage(myFeed ? 80 : 90, model));
        }
    }

    @Override
    public void onFailure(Call<MemberModel> call, Throwable t) {
        // Transport failures are only logged, and the handler gets no message.
        Log.e(activity.logTag, "trail list failed", t);
    }
}

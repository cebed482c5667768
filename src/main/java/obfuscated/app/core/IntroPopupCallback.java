/*
 * Retrofit callback for the intro popup request: a successful answer carrying a notice is posted
 * to the activity's handler as message 50, and a failed call is only logged under the activity's
 * tag.
 */
package obfuscated.app.core;

import android.util.Log;

import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.model.NotiModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The main screen's intro notice: the notice (message 50) when the server sent one; nothing otherwise. */
public final class IntroPopupCallback implements Callback<NotiModel> {
    public final MainOneActivity activity;

    public IntroPopupCallback(MainOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotiModel> call, Response<NotiModel> response) {
        NotiModel model = response.body();
        // The null check comes first because an error response has a null body; "0".equals also
        // tolerates a null code, and a missing notice sends nothing.
        if (model != null && "0".equals(model.getCode()) && model.getIntroNoti() != null) {
            // obtainMessage puts the notice in the message's obj, so the handler reads it on its
            // own thread.
            activity.handler.sendMessage(activity.handler.obtainMessage(50, model.getIntroNoti()));
        }
    }

    @Override
    public void onFailure(Call<NotiModel> call, Throwable t) {
        Log.e(activity.logTag, "intro notice failed", t);
    }
}

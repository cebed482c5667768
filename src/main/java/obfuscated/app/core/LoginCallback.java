/*
 * Turns the result of a Retrofit login request into Handler messages for LoginActivity, so the
 * activity acts on a message code instead of reading the response itself. The mode given at
 * construction picks how a reply is judged: mode 0 inspects the member code in detail, and any
 * other mode only checks for success. A failure or an unusable reply becomes message -1 carrying
 * the server-error string, and a success carries the request's params map as the message object.
 */
package obfuscated.app.core;

import android.os.Handler;
import android.util.Log;

import com.dradelix.tracking.R;
import com.dradelix.tracking.member.LoginActivity;
import com.dradelix.tracking.model.MemberModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class LoginCallback implements HttpCallback {
    public final LoginActivity activity;
    /**
     * The caller's request map, stored as given; it goes back as the message object, and mode 0
     * adds the nickname to it, so the caller's map holds that change.
     */
    public final HashMap params;
    public final int mode;

    public LoginCallback(final LoginActivity activity, final HashMap params, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.params = params;
    }

    /**
     * A failure is logged and posted to the activity's handler as -1 with the server-error text.
     */
    @Override
    public final void onFailure(final Call call, final Throwable t) {
        final Handler handler = this.activity.handler;
        switch (this.mode) {
            case 0: {
                t.printStackTrace();
                Log.e("Main", String.valueOf(t.getMessage()));
                handler.sendMessage(handler.obtainMessage(-1, this.activity.getString(R.string.comm_server_error)));
                return;
            }
            default: {
                t.printStackTrace();
                Log.e("Main", String.valueOf(t.getMessage()));
                handler.sendMessage(handler.obtainMessage(-1, this.activity.getString(R.string.comm_server_error)));
                return;
            }
        }
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        switch (this.mode) {
            case 0: {
                // Retrofit gives a null body for an unsuccessful HTTP status, and that case falls
                // to the server-error branch below.
                final MemberModel member = (MemberModel) response.body();
                final HashMap params = this.params;
                final LoginActivity activity = this.activity;
                if (member != null) {
                    // Comparing from the literal side keeps a null code from throwing; code "0"
                    // sends message 1 with the nickname added to params.
                    if ("0".equals(member.getCode())) {
                        params.put("nick_name", member.getNick_name());
                        final Handler handler = activity.handler;
                        handler.sendMessage(handler.obtainMessage(1, params));
                    }
                    else if ("-1".equals(member.getCode())) {
                        // Code "-1" splits on the request's reg_gubun value: "1" sends message 2,
                        // and anything else, including a missing key, sends message 4.
                        if ("1".equals(params.get("reg_gubun"))) {
                            final Handler handler = activity.handler;
                            handler.sendMessage(handler.obtainMessage(2, params));
                        }
                        else {
                            final Handler handler = activity.handler;
                            handler.sendMessage(handler.obtainMessage(4, params));
                        }
                    }
                    else if (member.getResMsg() != null) {
                        ResourceUtils.sendResultMessage(member, activity.handler, -1);
                    }
                    else {
                        final Handler handler = activity.handler;
                        handler.sendMessage(handler.obtainMessage(-1, activity.getString(R.string.comm_server_error)));
                    }
                }
                else {
                    final Handler handler = activity.handler;
                    handler.sendMessage(handler.obtainMessage(-1, activity.getString(R.string.comm_server_error)));
                }
                return;
            }
            default: {
                final MemberModel member = (MemberModel) response.body();
                final HashMap params = this.params;
                final LoginActivity activity = this.activity;
                if (member != null) {
                    // Outside mode 0 only code "0" counts as success, sent as message 3 with
                    // params unchanged; "-1" gets no branch of its own here.
                    if ("0".equals(member.getCode())) {
                        final Handler handler = activity.handler;
                        handler.sendMessage(handler.obtainMessage(3, params));
                    }
                    else if (member.getResMsg() != null) {
                        ResourceUtils.sendResultMessage(member, activity.handler, -1);
                    }
                    else {
                        final Handler handler = activity.handler;
                        handler.sendMessage(handler.obtainMessage(-1, activity.getString(R.string.comm_server_error)));
                    }
                }
                else {
                    final Handler handler = activity.handler;
                    handler.sendMessage(handler.obtainMessage(-1, activity.getString(R.string.comm_server_error)));
                }
                return;
            }
        }
    }
}

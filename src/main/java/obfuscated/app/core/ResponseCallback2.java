/*
 * A single Retrofit callback that serves three screens, selected by kind. owner is the screen that
 * made the request, and payload is request data that is handed back to it on success. Each outcome
 * reaches the screen as a Message on its handler: -1 carries an error text, and 5, 0 and 20 are
 * the success messages for kinds 0, 1 and 2. A response code of exactly "0" marks success.
 */
package obfuscated.app.core;

import android.util.Log;

import com.dradelix.tracking.R;
import com.dradelix.tracking.config.ConfigActivity;
import com.dradelix.tracking.member.SignupActivity;
import com.dradelix.tracking.model.CommentModel;
import com.dradelix.tracking.model.MemberModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class ResponseCallback2 implements HttpCallback {
    /**
     * 0 means owner is a ConfigActivity, 1 a SignupActivity and 2 a CommentFragment; any other
     * pairing fails the cast with ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ResponseCallback2(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                ConfigActivity configActivity = (ConfigActivity) owner;
                MemberModel memberModel = (MemberModel) response.body();
                // A null body or a null code counts as failure, just like a non-"0" code.
                if (memberModel == null || memberModel.getCode() == null || !"0".equals(memberModel.getCode())) {
                    if (memberModel == null || memberModel.getResMsg() == null) {
                        // With no server message to show, the generic server error string is sent
                        // instead.
                        configActivity.handler.sendMessage(configActivity.handler.obtainMessage(-1, configActivity.getString(R.string.comm_server_error)));
                        return;
                    }
                    ResourceUtils.sendResultMessage(memberModel, configActivity.handler, -1);
                    return;
                }
                // For kind 0 the payload is a String and becomes the obj of message 5.
                configActivity.handler.sendMessage(configActivity.handler.obtainMessage(5, (String) payload));
                return;
            case 1:
                SignupActivity signupActivity = (SignupActivity) owner;
                MemberModel signupMember = (MemberModel) response.body();
                if (signupMember != null) {
                    if ("0".equals(signupMember.getCode())) {
                        // For kind 1 the payload is a HashMap and becomes the obj of message 0.
                        signupActivity.handler.sendMessage(signupActivity.handler.obtainMessage(0, (HashMap) payload));
                        return;
                    } else if (signupMember.getResMsg() != null) {
                        ResourceUtils.sendResultMessage(signupMember, signupActivity.handler, -1);
                        return;
                    } else {
                        signupActivity.handler.sendMessage(signupActivity.handler.obtainMessage(-1, signupActivity.getString(R.string.comm_server_error)));
                        return;
                    }
                }
                // A null body is passed to ResourceUtils.sendResultMessage with 0, unlike the -1
                // used for failures that carry a message.
                ResourceUtils.sendResultMessage(null, signupActivity.handler, 0);
                return;
            case 2:
                CommentFragment commentFragment = (CommentFragment) owner;
                CommentModel commentModel = (CommentModel) response.body();
                if (commentModel == null || commentModel.getCode() == null || !"0".equals(commentModel.getCode())) {
                    if (commentModel == null || commentModel.getResMsg() == null) {
                        commentFragment.handler.sendMessage(commentFragment.handler.obtainMessage(-1, commentFragment.getString(R.string.comm_server_error)));
                    } else {
                        // Kind 2 sends the server message directly, without going through
                        // ResourceUtils.
                        commentFragment.handler.sendMessage(commentFragment.handler.obtainMessage(-1, commentModel.getResMsg()));
                    }
                    return;
                }
                try {
                    // The list position comes from the payload's "position" string. A missing or
                    // non-numeric value is only printed, and message 20 is still sent with the
                    // position left unset.
                    commentModel.setPosition(Integer.parseInt((String) ((HashMap) payload).get("position")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commentFragment.handler.sendMessage(commentFragment.handler.obtainMessage(20, commentModel));
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            // Kinds 0 and 1 (a screen's request) fail as the other screen callbacks do: logged, and
            // -1 posted to the screen's handler; kind 2 only logs it.
            case 0:
            case 1:
                // owner is cast to BaseActivity here, so both screens must extend it.
                ApiCallback2.fail((BaseActivity) owner, throwable);
                return;
            case 2:
                throwable.printStackTrace();
                CommentFragment commentFragment = (CommentFragment) owner;
                // String.valueOf logs the text "null" when the throwable has no message.
                Log.e(commentFragment.logTag, String.valueOf(throwable.getMessage()));
                return;
        }
    }
}

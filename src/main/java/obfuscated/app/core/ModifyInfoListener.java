package obfuscated.app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dradelix.tracking.R;
import com.dradelix.tracking.config.ConfigActivity;

import java.util.HashMap;

/**
 * A screen's click whose kind picks the action: 9 the settings screen's nickname change; the others
 * (8 the photo viewer's toolbar, 10 to 15 the back arrows of the famous mountain, blog list, nearby
 * routes, comments, feed detail and challenge screens) close the activity.
 */
public final class ModifyInfoListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ModifyInfoListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 9:
                changeNickname((ConfigActivity) activity);
                return;
            default:
                activity.finish();
                return;
        }
    }

    /** A non-empty nickname goes to the server; ResponseCallback2 0 answers with message 5. */
    private static void changeNickname(ConfigActivity configActivity) {
        Dialog dialog = new Dialog(configActivity);
        dialog.setContentView(R.layout.dialog_change_nickname);
        EditText nicknameEdit = dialog.findViewById(R.id.nicknameEdit);
        nicknameEdit.setText(TrackingUtils.getNickName());
        dialog.findViewById(R.id.dialogCancelBt).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dialogOkBt).setOnClickListener(v -> {
            String nickname = BundleUtils.getTrimmedText(nicknameEdit);
            if (nickname.isEmpty()) {
                configActivity.showMessage(configActivity.getString(R.string.config_nicknameEmpty));
                return;
            }
            dialog.dismiss();
            HashMap params = ApiClient.defaultParams();
            params.put("nick_name", nickname);
            ApiClient.client.create(ApiService.class).changeNickname(params)
                    .enqueue(new ResponseCallback2(0, configActivity, nickname));
        });
        dialog.show();
    }
}

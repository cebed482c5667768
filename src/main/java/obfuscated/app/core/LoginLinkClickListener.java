package obfuscated.app.core;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.dradelix.tracking.R;
import com.dradelix.tracking.member.LoginActivity;

/**
 * The login screen's two text links: kind 0 opens the e-mail login dialog, whose OK button checks
 * the fields and logs in (ClickHandler mode 1); kind 1 opens sign-up.
 */
public final class LoginLinkClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public LoginLinkClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            activity.moveToSignup(null);
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login);
        EditText idEdit = dialog.findViewById(R.id.dialogIdEdit);
        EditText pwEdit = dialog.findViewById(R.id.dialogPwEdit);
        dialog.findViewById(R.id.dialogOkBt).setOnClickListener(new ClickHandler(activity, idEdit, pwEdit, dialog, 1));
        dialog.findViewById(R.id.dialogCancelBt).setOnClickListener(new DialogCancelClickListener(0, activity, dialog));
        dialog.show();
    }
}

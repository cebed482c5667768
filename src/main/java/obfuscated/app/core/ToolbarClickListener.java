package obfuscated.app.core;

import android.view.View;

import com.dradelix.tracking.member.SignupActivity;

/** The sign-up screen's toolbar: kind 0 is the back arrow, kind 1 the save menu (checks and signs up). */
public final class ToolbarClickListener implements View.OnClickListener {
    public final SignupActivity activity;
    public final int kind;

    public ToolbarClickListener(SignupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            activity.validateInput();
        }
    }
}

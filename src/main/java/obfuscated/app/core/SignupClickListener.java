package obfuscated.app.core;

import android.os.Bundle;
import android.view.View;

import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CommonWebViewActivity;
import com.dradelix.tracking.member.SignupActivity;

/**
 * The sign-up screen's controls: kind 0 is the save button (checks and signs up); kinds 1 and 2
 * open the two terms pages, whose agree button posts agree_1 or agree_2 (the "agree" extra, "1"
 * or "2", tells the page which).
 */
public final class SignupClickListener implements View.OnClickListener {
    public static final String TERMS_URL = "https://service.example/m/terms.do";
    public static final String PRIVACY_URL = "https://service.example/m/privacy.do";

    public final SignupActivity activity;
    public final int kind;

    public SignupClickListener(SignupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.validateInput();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getString(kind == 1 ? R.string.regist_term2 : R.string.regist_term4));
        bundle.putString("url", kind == 1 ? TERMS_URL : PRIVACY_URL);
        bundle.putString("agree", String.valueOf(kind));
        activity.openActivity(activity, CommonWebViewActivity.class, bundle);
    }
}

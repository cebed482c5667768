/*
 * Serves a login screen as three callbacks: it turns a social profile map into login parameters,
 * finishes Google sign-in through Firebase, and reads the install referrer to store recommend and
 * channel values. Both login paths build a string map with a reg_gubun code and pass it to the
 * activity's requestLogin. The referrer path writes the parsed values into the activity's fields
 * and then into shared preferences.
 */
package obfuscated.app.core;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.dradelix.tracking.R;
import com.dradelix.tracking.member.LoginActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * kind picks the onComplete behavior: 1 ignores the result, and any other value runs the Google
 * sign-in path.
 */
public final class LoginReferrerHandler implements KakaoProfileCallback, OnCompleteListener, InstallReferrerStateListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginReferrerHandler(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    public final void loadKakaoProfile(Map map) {
        LoginActivity loginActivity = this.activity;
        // A null or empty map skips login and shows the not-found message instead.
        if (map != null && map.size() > 0) {
            HashMap params = new HashMap();
            for (String key : (Set<String>) map.keySet()) {
                params.put(key, (String) map.get(key));
            }
            // This is set after the copy, so it overrides any reg_gubun the profile map carried.
            params.put("reg_gubun", "3");
            String profileUrl = (String) map.get("profile");
            // Without a profile image URL the login is requested at once; otherwise the image is
            // loaded first and the params travel with it to the image target.
            if (profileUrl == null || "".equals(profileUrl)) {
                LoginActivity.requestLogin(loginActivity, params);
                return;
            }
            com.bumptech.glide.Glide.with(loginActivity).load(profileUrl).into(new ProfileImageTarget(this, params, 0));
            return;
        }
        String message = loginActivity.getString(R.string.login_notInfodKakao);
        loginActivity.showMessage(message);
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 1:
                return;
            default:
                LoginActivity loginActivity = this.activity;
                // The indicator is hidden before the outcome is checked, so each branch leaves it
                // cleared.
                loginActivity.hideLoading();
                if (task.isSuccessful()) {
                    FirebaseUser firebaseUser = loginActivity.firebaseAuth.getCurrentUser();
                    // A successful task with no current user still fails, with its own message.
                    if (firebaseUser != null) {
                        String email = firebaseUser.getEmail();
                        loginActivity.hideLoading();
                        // The email doubles as the member id, and the password and gender are sent
                        // empty for this sign-in type.
                        HashMap params = new HashMap();
                        params.put("member_id", email);
                        params.put("member_pw", "");
                        params.put("email", email);
                        params.put("nick_name", firebaseUser.getDisplayName());
                        params.put("gender", "");
                        params.put("reg_gubun", "4");
                        LoginActivity.requestLogin(loginActivity, params);
                        return;
                    }
                    loginActivity.showMessage("구글 정보를 가져올수 없습니다.");
                    return;
                }
                loginActivity.showMessage("구글 로그인에 실패하였습니다.");
                return;
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        BaseActivity baseActivity = this.activity;
        baseActivity.hideLoading();
        Log.e(baseActivity.logTag, "onInstallReferrerServiceDisconnected!!!");
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        LoginActivity loginActivity = this.activity;
        // Code 0 is the success path; 1 and 2 only hide the loading indicator, and any other code
        // does nothing.
        if (responseCode != 0) {
            if (responseCode == 1) {
                loginActivity.hideLoading();
                return;
            } else if (responseCode == 2) {
                loginActivity.hideLoading();
            }
        } else {
            // Any exception while reading or parsing the referrer is printed and stops the
            // remaining steps.
            try {
                loginActivity.hideLoading();
                ReferrerDetails referrerDetails = loginActivity.referrerClient.getInstallReferrer();
                HashMap parseQuery = loginActivity.parseQuery(referrerDetails.getInstallReferrer());
                // Each key overwrites the activity field only when it is present, so an earlier
                // value survives a referrer without it.
                if (parseQuery.get("recommend") != null) {
                    loginActivity.recommendCode = (String) parseQuery.get("recommend");
                    Log.d(loginActivity.logTag, "recommendMember = " + loginActivity.recommendCode);
                }
                if (parseQuery.get("channel") != null) {
                    loginActivity.channel = (String) parseQuery.get("channel");
                    Log.d(loginActivity.logTag, "channel = " + loginActivity.channel);
                }
                referrerDetails.getReferrerClickTimestampSeconds();
                referrerDetails.getInstallBeginTimestampSeconds();
                // String concatenation stores a null field as the text null.
                String recommendCode = loginActivity.recommendCode;
                SharedPreferences.Editor edit = TrackingUtils.getPreferences().edit();
                edit.putString("RecommendMember", "" + recommendCode);
                edit.apply();
                String channel = loginActivity.channel;
                SharedPreferences.Editor channelEditor = TrackingUtils.getPreferences().edit();
                channelEditor.putString("RecommendChannel", "" + channel);
                channelEditor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

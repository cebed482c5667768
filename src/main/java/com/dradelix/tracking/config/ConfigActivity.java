/*
 * Settings screen. onCreate sets three switches from stored preferences, labels the login row by
 * login state and shows the password row only for email accounts. It wires each row to a listener
 * carrying its own integer code and finally requests the latest version. handleMessage then reacts
 * by message code, always hiding the loading indicator first: errors and plain texts become
 * messages, and the version reply decides whether the update button or the version text is shown.
 * updatePassword sends a password change request for the member type kept in preferences.
 */
package com.dradelix.tracking.config;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.dradelix.tracking.R;

import java.util.HashMap;

import obfuscated.app.core.ApiCallback;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.BaseActivity;
import obfuscated.app.core.ConfigClickListener;
import obfuscated.app.core.ConfigSwitchListener;
import obfuscated.app.core.ModifyInfoListener;
import obfuscated.app.core.TaskDispatcher3;
import obfuscated.app.core.TrackingUtils;

public class ConfigActivity extends BaseActivity {

    /**
     * Bound in onCreate before the version request is sent; handleMessage case 1 toggles these
     * three views.
     */
    public TextView updateButton;
    public TextView updateButtonBack;
    public TextView finalVersionText;
    @Override
    public final void handleMessage(Message message) {
        try {
            //메세지 처리
            hideLoading();
            switch (message.what) {
                // obj holds the error text; an empty string falls back to the generic comm_error
                // text.
                case -1:
                    String errorStr = (String) message.obj;
                    if (!"".equals(errorStr)) {
                        showMessage(errorStr);
                    } else {
                        showMessage(getString(R.string.comm_error));
                    }
                    break;
                // Plain string comparison, not version ordering. Installed 1.2.0 against server
                // 1.10.0 shows the update button, and so do installed 1.3 against server 1.2 and
                // installed 1.2 against server 1.2.0.
                case 1:
                    String latestVersion = (String) message.obj;
                    finalVersionText.setText(latestVersion);
                    if (!TrackingUtils.getVersion().equals(latestVersion)) {
                        updateButton.setVisibility(View.VISIBLE);
                        updateButtonBack.setVisibility(View.VISIBLE);
                        finalVersionText.setVisibility(View.GONE);
                        updateButton.setOnClickListener(new ConfigClickListener(this, 9));
                    } else {
                        updateButton.setVisibility(View.GONE);
                        updateButtonBack.setVisibility(View.GONE);
                        finalVersionText.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    String ceoStr = (String) message.obj;
                    showMessage(ceoStr);
                    break;
                // obj is the new nickname; the done message gets an action that carries that
                // nickname with code 15.
                case 5:
                    String nickName = (String) message.obj;
                    String changeNicknameDone = getString(R.string.config_changeNicknameDone);
                    showMessageWithAction(changeNicknameDone,
                            new TaskDispatcher3(this, nickName, 15));
                    break;
                case 6:
                    String title = (String) message.obj;
                    showMessageWithAction(title,
                            new ApiCallback(this, 1));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the new password together with the default request parameters and the member type from
     * the MemberGubun preference, which defaults to 1. The reply goes to an ApiCallback with code
     * 2 for the given activity.
     */
    public static void updatePassword(ConfigActivity configActivity, String changeNewPw) {
        HashMap map = ApiClient.defaultParams();
        map.put("member_pw", changeNewPw);
        map.put("reg_gubun", TrackingUtils.getPreferences().getString("MemberGubun", "1"));
        ApiClient.client.create(ApiService.class).changePassword(map).enqueue(new ApiCallback(configActivity, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        View leftBackBt = findViewById(R.id.toolbar_arrowLayout);
        leftBackBt.setOnClickListener(new ConfigClickListener(this, 0));

        TextView titleText = findViewById(R.id.toolbar_title);
        titleText.setText(R.string.config_configTitle);

        SwitchButton pushSetSwitch = findViewById(R.id.pushSetSwitch);
        // Push and voice guide default to on when no preference is stored.
        boolean pushYn = TrackingUtils.getPreferences().getBoolean("PushYn", true);
        pushSetSwitch.setChecked(pushYn);
        pushSetSwitch.setOnCheckedChangeListener(new ConfigSwitchListener(this, 0));

        SwitchButton voiceSetSwitch = findViewById(R.id.voiceSetSwitch);
        boolean VoiceGuide = TrackingUtils.getPreferences().getBoolean("VoiceGuide", true);
        voiceSetSwitch.setChecked(VoiceGuide);
        voiceSetSwitch.setOnCheckedChangeListener(new ConfigSwitchListener(this, 1));

        SwitchButton widgetSetSwitch = findViewById(R.id.widgetSetSwitch);
        // Widget state is the Widget preference, off by default unlike the other two switches.
        boolean WidgetYn = TrackingUtils.isWidgetEnabled();
        widgetSetSwitch.setChecked(WidgetYn);
        widgetSetSwitch.setOnCheckedChangeListener(new ConfigSwitchListener(this, 2));

        // 로그인 / 로그아웃
        String login = TrackingUtils.getLogin();
        TextView logoutText = findViewById(R.id.LogoutText);
        if ("Y".equalsIgnoreCase(login)) {
            logoutText.setText(R.string.config_logout);
        } else {
            logoutText.setText(R.string.login_loginText);
        }
        logoutText.setOnClickListener(new ConfigClickListener(this, 3));

        TextView withdrawalText = findViewById(R.id.withdrawalText);
        withdrawalText.setOnClickListener(new ConfigClickListener(this, 4));

        // 비밀번호 변경
        TextView changePassword = findViewById(R.id.changePasswordText);
        // The row is hidden for every login type except email, but its click listener is still
        // attached.
        if ("email".equalsIgnoreCase(TrackingUtils.getMemberLoginType())) {
            changePassword.setVisibility(View.VISIBLE);
        } else {
            changePassword.setVisibility(View.GONE);
        }
        changePassword.setOnClickListener(new ConfigClickListener(this, 5));

        TextView modifySetText = findViewById(R.id.modifySetText);
        modifySetText.setOnClickListener(new ModifyInfoListener(this, 9));

        TextView notificaitonText = findViewById(R.id.notificaitonText);
        notificaitonText.setOnClickListener(new ConfigClickListener(this, 6));

        TextView termText = findViewById(R.id.termText);
        termText.setOnClickListener(new ConfigClickListener(this, 7));

        TextView privacyText = findViewById(R.id.privacyText);
        privacyText.setOnClickListener(new ConfigClickListener(this, 8));

        View customerCenterText = findViewById(R.id.config_customerCenterText);
        customerCenterText.setOnClickListener(new ConfigClickListener(this, 1));

        View locationText = findViewById(R.id.config_locationText);
        locationText.setOnClickListener(new ConfigClickListener(this, 2));

        TextView currentVersion = findViewById(R.id.currentVersion);
        // The installed version is shown with a fixed label; handleMessage compares the same
        // getVersion value with the server reply.
        currentVersion.setText("설치버전 " +  TrackingUtils.getVersion());

        finalVersionText = findViewById(R.id.finalVersionText);
        updateButton = findViewById(R.id.updateBt);
        updateButtonBack = findViewById(R.id.updateBtBack);
        // Sent last, once finalVersionText and the update views are bound, since handleMessage
        // case 1 uses them.
        HashMap map = ApiClient.defaultParams();
        ApiService apiService = ApiClient.client.create(ApiService.class);
        apiService.checkVersion(map).enqueue(new ApiCallback(this, 0));
    }
}

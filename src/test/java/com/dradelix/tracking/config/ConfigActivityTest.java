/*
 * Drives the settings screen under Robolectric against the backend rule's server. Each test signs
 * a member in through open, opens the screen and taps its rows. It then checks stored preferences,
 * toasts, dialogs, started intents, bus events or the server's own sign-in answer. The test
 * instance is registered on the default EventBus only between setUp and tearDown, so posted holds
 * just the current test's events. Replies land asynchronously, so await idles the main looper
 * between checks, and confirm only follows a tap or an await that has already put a dialog up.
 */
package com.dradelix.tracking.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.dradelix.tracking.TrackerGpsService;
import com.dradelix.tracking.common.CommonWebViewActivity;
import com.dradelix.tracking.member.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.TrackingUtils;

/** The settings screen against the replacement server: switches, sign-out, account changes, version, pages. */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    /**
     * As a class rule it wraps all tests of this class once, not each test.
     */
    @ClassRule
    public static BackendRule backend = new BackendRule();

    /** The app's version as the launcher stores it. */
    public String installed = "1.0";
    /** The events that the screen posts on the app's bus. */
    public final List<Bundle> posted = new ArrayList<>();

    /**
     * EventBus calls this for every BundleEvent posted while the instance is registered, on the
     * posting thread in the default mode, so posted keeps posting order and posted.get(0) is the
     * first event of the test.
     */
    @Subscribe
    public void onEvent(BundleEvent event) {
        posted.add(event.bundle);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    /**
     * The default bus is process-wide, so without this the instance would go on collecting events
     * posted by later tests.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Signs memberId in (registered first when gubun is given) and opens the settings as the profile does. */
    private ConfigActivity open(String memberId, String gubun) throws Exception {
        // Registration goes straight through the API client rather than the screen; its code must
        // be "0" or the test stops before the screen opens.
        if (gubun != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("member_id", memberId);
            params.put("member_pw", "pw1234");
            params.put("nick_name", memberId);
            params.put("reg_gubun", gubun);
            assertEquals("0", ApiClient.client.create(ApiService.class).signup(params).execute().body().getCode());
        }
        // A null member stands for a signed-out user: login "N", an empty id and gubun "1"; all
        // are stored before the activity is built so its setup reads them.
        TrackingUtils.setLogin(memberId == null ? "N" : "Y");
        TrackingUtils.setMemberId(memberId == null ? "" : memberId);
        TrackingUtils.setMemberGubun(gubun == null ? "1" : gubun);
        // Taken from the field, so a test can change installed between two opens to reach the
        // other version branch.
        TrackingUtils.setVersion(installed);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigActivity.class).putExtra("bundle", new Bundle());
        // setup() runs create, start and resume, so the returned screen is visible and its views
        // can be clicked at once.
        return Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, as the server's replies arrive. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about ten seconds; each round idles the main looper first
        // so queued reply callbacks run, then sleeps to let more replies arrive.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Fails the test when the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** The server's answer code to a sign-in, to see what the screen changed there. */
    private static String login(String memberId, String password) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("member_pw", password);
        // Always sends reg_gubun "1", which matches the members these tests check with it.
        params.put("reg_gubun", "1");
        return ApiClient.client.create(ApiService.class).requestLogin(params).execute().body().getCode();
    }

    /** The message of the dialog on the screen, or "". */
    private static String dialogMessage() {
        // The latest dialog can already be dismissed, so a closed dialog and no dialog both give
        // "".
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? "" : shadowOf(dialog).getMessage().toString();
    }

    private static void confirm() {
        // Idling first lets a pending dialog show before its positive button is pressed; idling
        // after runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void versionCheckShowsUpdateButtonOnlyForAnotherVersion() throws Exception {
        // With installed at "1.0", a version other than the server's, the update button appears
        // and the final-version text stays gone.
        ConfigActivity activity = open(null, null);
        await(() -> activity.updateButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.finalVersionText.getVisibility());
        activity.updateButton.performClick();
        // getNextStartedActivity removes the intent it returns, so this checks the one started by
        // the update button.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        // "1.0.1" is the version the test expects the server to report, so the second screen takes
        // the opposite branch and shows it as text.
        installed = "1.0.1";
        ConfigActivity latest = open(null, null);
        await(() -> latest.finalVersionText.getVisibility() == View.VISIBLE && "1.0.1".contentEquals(latest.finalVersionText.getText()));
        assertEquals(View.GONE, latest.updateButton.getVisibility());
    }

    @Test
    public void switchesStoreTheirValueAndWidgetOffRemovesTheOverlay() throws Exception {
        // The widget flag, overlay permission and location permission are all set before the
        // tracker service starts, so it can attach its overlay view when SHOW_OVERLAY arrives.
        TrackingUtils.setWidgetEnabled(true);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TrackerGpsService tracker = Robolectric.buildService(TrackerGpsService.class).create().startCommand(0, 1).get();
        ConfigActivity activity = open(null, null);
        activity.sendBroadcast(new Intent(activity.getPackageName() + ".SHOW_OVERLAY"));
        // Idling delivers the broadcast to the service before the attachment check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.overlayView.isAttachedToWindow());
        activity.findViewById(R.id.pushSetSwitch).performClick();
        assertFalse(TrackingUtils.getPreferences().getBoolean("PushYn", true));
        // The date stored with the push choice is checked in the yyyy.MM.dd form, and the toast
        // must embed the same string.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        assertEquals(today, TrackingUtils.getPreferences().getString("PushAgreeDate", ""));
        assertEquals(activity.getString(R.string.config_pushReject, today), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.voiceSetSwitch).performClick();
        assertFalse(TrackingUtils.getPreferences().getBoolean("VoiceGuide", true));

        activity.findViewById(R.id.widgetSetSwitch).performClick();
        assertFalse(TrackingUtils.isWidgetEnabled());
        // The last broadcast sent must be GONE_OVERLAY; idling then lets the service detach its
        // view.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(activity.getPackageName() + ".GONE_OVERLAY", sent.get(sent.size() - 1).getAction());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tracker.overlayView.isAttachedToWindow());
    }

    @Test
    public void logoutClearsTheMemberAndPostsLoginOut() throws Exception {
        // No gubun is given, so no signup is made and the member gubun falls back to "1".
        ConfigActivity activity = open("hiker@example.com", null);
        TextView logout = activity.findViewById(R.id.LogoutText);
        assertEquals(activity.getString(R.string.config_logout), logout.getText().toString());
        logout.performClick();
        confirm();
        assertEquals("N", TrackingUtils.getLogin());
        assertEquals("", TrackingUtils.getMemberId());
        // get(0) counts on the sign-out event being the first one posted in this test.
        assertEquals("Y", posted.get(0).getString("login_out"));
        assertTrue(activity.isFinishing());

        // Signed out, the same row starts LoginActivity instead of asking to sign out.
        ConfigActivity loggedOut = open(null, null);
        loggedOut.findViewById(R.id.LogoutText).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawalDeletesTheMemberThenSignsOut() throws Exception {
        // Gubun "1" registers the member first, so the server has an account to delete.
        ConfigActivity activity = open("settings.leaver@example.com", "1");
        activity.findViewById(R.id.withdrawalText).performClick();
        // This confirm accepts the withdrawal question; the second one, once the server's message
        // is showing, closes the result dialog and signs the member out.
        confirm();
        await(() -> "탈퇴 처리되었습니다.".equals(dialogMessage()));
        confirm();
        assertEquals("N", TrackingUtils.getLogin());
        assertTrue(activity.isFinishing());
        // A sign-in with the old password now answers "-1", so the server no longer has the
        // account.
        assertEquals("-1", login("settings.leaver@example.com", "pw1234"));
    }

    @Test
    public void passwordChangeChecksLengthAndMatchBeforeTheServer() throws Exception {
        // The password row shows for gubun "1"; the nickname test checks that it is gone for gubun
        // "3".
        ConfigActivity activity = open("settings.walker@example.com", "1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.changePasswordText).getVisibility());
        activity.findViewById(R.id.changePasswordText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.changePwEdit);
        EditText confirmation = dialog.findViewById(R.id.changePwConfirmEdit);
        // Three characters fail the length check with a toast, before any request is sent.
        password.setText("abc");
        confirmation.setText("abc");
        dialog.findViewById(R.id.dialogOkBt).performClick();
        assertEquals(activity.getString(R.string.config_passwordShort), ShadowToast.getTextOfLatestToast());
        password.setText("newpass");
        // Long enough but different, the pair fails the match check, and the dialog stays open for
        // another try.
        confirmation.setText("newpasz");
        dialog.findViewById(R.id.dialogOkBt).performClick();
        assertEquals(activity.getString(R.string.config_passwordMismatch), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A matching pair passes both checks; the server's toast is awaited, then a sign-in with
        // the new password must answer "0".
        confirmation.setText("newpass");
        dialog.findViewById(R.id.dialogOkBt).performClick();
        await(() -> "비밀번호가 변경되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", login("settings.walker@example.com", "newpass"));
    }

    @Test
    public void nicknameChangeStoresItAndPostsLoginDone() throws Exception {
        // Gubun "3" registers this member, and its password row is hidden.
        ConfigActivity activity = open("settings.renamer@example.com", "3");
        assertEquals(View.GONE, activity.findViewById(R.id.changePasswordText).getVisibility());
        activity.findViewById(R.id.modifySetText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nicknameEdit)).setText("산들바람");
        dialog.findViewById(R.id.dialogOkBt).performClick();
        // The first nickname brings back the server's refusal toast instead of a stored name.
        await(() -> "이미 사용 중인 닉네임입니다.".equals(ShadowToast.getTextOfLatestToast()));

        // The row is tapped again and the latest dialog fetched anew, so the second name goes into
        // a fresh dialog.
        activity.findViewById(R.id.modifySetText).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nicknameEdit)).setText("설정새이름");
        dialog.findViewById(R.id.dialogOkBt).performClick();
        await(() -> activity.getString(R.string.config_changeNicknameDone).equals(dialogMessage()));
        confirm();
        assertEquals("설정새이름", TrackingUtils.getNickName());
        // The nickname is stored only after the success dialog is confirmed, and the first bus
        // event must carry login_done "Y".
        assertEquals("Y", posted.get(0).getString("login_done"));
    }

    @Test
    public void pagesOpenInTheWebPageScreen() throws Exception {
        ConfigActivity activity = open(null, null);
        // The ids are used exactly as R declares them, spelling included.
        int[] rows = {R.id.notificaitonText, R.id.termText, R.id.privacyText, R.id.config_locationText, R.id.config_customerCenterText};
        for (int row : rows) {
            activity.findViewById(row).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
            // Each row opens the web page screen titled with the row's own text;
            // getNextStartedActivity removes the intent, so each pass sees only its own start.
            assertEquals(((TextView) activity.findViewById(row)).getText().toString(), next.getBundleExtra("bundle").getString("title"));
        }
    }
}

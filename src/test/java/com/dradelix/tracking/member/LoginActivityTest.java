/*
 * Drives LoginActivity under Robolectric against the backend that BackendRule starts for the
 * class, and checks what each login path leaves behind: the stored login in TrackingUtils, toasts,
 * alert dialogs, started intents and posted BundleEvents. Server replies come back off the main
 * thread, so tests poll with until, which idles the main looper between short sleeps, and confirm
 * presses the latest alert's positive button. Every test opens the screen through open, which
 * registers the test on the default EventBus so onEvent can collect events. The @After method
 * unregisters it and clears the static Kakao account and FacebookServer.account, so a sign-in set
 * up for one test does not carry into the next.
 */
package com.dradelix.tracking.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.facebook.FacebookActivity;
import com.facebook.server.FacebookServer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.Account;
import com.kakao.sdk.user.model.Gender;
import com.kakao.sdk.user.model.Profile;
import com.kakao.sdk.user.model.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.ApiClient;
import obfuscated.app.core.ApiService;
import obfuscated.app.core.LoginCallback;
import obfuscated.app.core.LoginReferrerHandler;
import obfuscated.app.core.TrackingUtils;
import obfuscated.app.core.UserInfoCallback;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The login screen as the main screen's login button opens it: e-mail login (joined, wrong
 * password, unknown member, empty fields), Kakao and Google sign-in of new members (joined and
 * logged in), the seed's Kakao member (logged in without a join), and Facebook's login (unreached,
 * then a named account joined).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * One backend serves every test in the class; it is also the base URL that tests build server
     * paths from through BackendRule.start().
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Filled in posting order by onEvent while the test is registered; JUnit makes a fresh
     * instance per test, so index 0 is the first event of that test.
     */
    private final List<BundleEvent> events = new ArrayList<>();

    /** Runs the main looper until done holds (replies from the server arrive on it), at most 10 s. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a 50 ms sleep followed by an idle gives the 10 s budget, and the
        // loop stops as soon as done holds; the idle after each sleep runs whatever the server's
        // reply posted to the main thread.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so that running out of rounds fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    /** Presses the button of the dialog that the screen shows last. */
    static void confirm() {
        // Takes the dialog shown most recently, so it must be called right after the dialog it
        // means to answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work that the click posted, such as finishing the screen or starting the
        // next one, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Subscribe
    public void onEvent(BundleEvent event) {
        events.add(event);
    }

    /**
     * The Kakao account and FacebookServer.account are static, so both are reset after every test;
     * each test calls open, so unregistering always matches a registration.
     */
    @After
    public void signOutOfKakaoAndFacebook() {
        UserApiClient.Companion.getInstance().setAccount(null);
        FacebookServer.account = null;
        EventBus.getDefault().unregister(this);
    }

    private LoginActivity open() {
        // Registers before the screen is built, so events posted while it starts are caught too.
        EventBus.getDefault().register(this);
        // setup() takes the activity through create, start and resume, leaving it ready for
        // clicks.
        return Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    /**
     * Only fills and submits the dialog and does not wait; callers poll with until when the answer
     * comes from the server.
     */
    private static void emailLogin(LoginActivity activity, String id, String password) {
        activity.findViewById(R.id.Login_email).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialogIdEdit)).setText(id);
        ((EditText) dialog.findViewById(R.id.dialogPwEdit)).setText(password);
        // Empty fields are refused without a server round trip, which is why the tests read those
        // toasts right after this click.
        dialog.findViewById(R.id.dialogOkBt).performClick();
    }

    @Test
    public void joinedMemberLogsInWithEmail() throws InterruptedException {
        LoginActivity activity = open();
        emailLogin(activity, "hiker@example.com", "hiker123");
        until(activity::isFinishing);
        // The stored login flag is "Y" when logged in and "N" when not, as the failure tests
        // assert.
        assertEquals("Y", TrackingUtils.getLogin());
        assertEquals("hiker@example.com", TrackingUtils.getMemberId());
        assertEquals("산들바람", TrackingUtils.getNickName());
        assertEquals("email", TrackingUtils.getMemberLoginType());
        // The first BundleEvent of the test carries login_done "Y", which is how the rest of the
        // app learns of the login.
        assertEquals("Y", events.get(0).bundle.getString("login_done"));
    }

    @Test
    public void emailLoginRefusesEmptyFieldsAndWrongPasswordAndLeadsAnUnknownMemberToSignup() throws InterruptedException {
        LoginActivity activity = open();
        // An empty id is refused before the password is looked at; the toast is already there,
        // without polling.
        emailLogin(activity, "", "secret");
        assertEquals(activity.getString(R.string.login_idEmpty), ShadowToast.getTextOfLatestToast());
        emailLogin(activity, "hiker@example.com", "");
        assertEquals(activity.getString(R.string.login_pwEmpty), ShadowToast.getTextOfLatestToast());

        // A wrong password for a known member goes to the server, so the test polls until the
        // server's message shows as a toast.
        emailLogin(activity, "hiker@example.com", "wrong");
        until(() -> "비밀번호가 일치하지 않습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown member gets an alert instead of a toast, and confirming it leads to sign-up.
        emailLogin(activity, "nobody@example.com", "secret");
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.login_notMember), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        Intent signup = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), signup.getComponent().getClassName());
        // The login screen stays open under the sign-up screen and the member stays logged out.
        assertFalse(activity.isFinishing());
        assertEquals("N", TrackingUtils.getLogin());
    }

    @Test
    public void aFailedLoginRequestOrKakaoProfileIsTold() {
        LoginActivity activity = open();
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", "hiker@example.com");
        // The connection is lost (no message) while the login waits for the server.
        new LoginCallback(activity, params, 0).onFailure(null, new SocketTimeoutException());
        // Runs anything the callback posted to the main thread before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.comm_server_error), ShadowToast.getTextOfLatestToast());

        // Kakao can't give the signed-in account's profile.
        new UserInfoCallback(activity, new HashMap<>(), new LoginReferrerHandler(activity, 0)).invoke(null, new IllegalStateException("expired"));
        assertEquals(activity.getString(R.string.login_notInfodKakao), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newKakaoMemberIsJoinedWithItsPictureAndLoggedIn() throws Exception {
        // The account still needs the e-mail and gender consents, which the login asks for.
        UserApiClient.Companion.getInstance().setAccount(new User(7L, new Account("rock@kakao.example", true,
                new Profile("바위산", BackendRule.start() + "files/seed/banner.png"), false, Gender.MALE, true, false)));
        LoginActivity activity = open();
        activity.findViewById(R.id.Login_kakao).performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A new Kakao member is joined first; the join message must be confirmed before the screen
        // finishes.
        assertEquals(activity.getString(R.string.login_joinDone), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        assertTrue(activity.isFinishing());
        assertEquals("kakao", TrackingUtils.getMemberLoginType());
        assertEquals("rock@kakao.example", TrackingUtils.getMemberId());
        assertEquals("바위산", TrackingUtils.getNickName());

        HashMap<String, String> form = new HashMap<>();
        form.put("member_id", "rock@kakao.example");
        // The join sent the picture that Kakao's profile names.
        assertFalse(ApiClient.client.create(ApiService.class).getProfile(form).execute().body().getMemberInfo().getProfile_file_path().isEmpty());
    }

    @Test
    public void seedKakaoMemberLogsInWithoutAJoin() throws Exception {
        // The account needs no more consents: its e-mail goes straight to the app's login.
        UserApiClient.Companion.getInstance().setAccount(new User(1001L, new Account("boulder@kakao.example", false,
                new Profile("바위타기", null), false, Gender.MALE, false, false)));
        LoginActivity activity = open();
        activity.findViewById(R.id.Login_kakao).performClick();
        until(activity::isFinishing);
        // No alert at all, because a join would have shown one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Y", TrackingUtils.getLogin());
        assertEquals("kakao", TrackingUtils.getMemberLoginType());
        assertEquals("boulder@kakao.example", TrackingUtils.getMemberId());
    }

    @Test
    public void googleResultJoinsAndLogsInTheAccount() throws Exception {
        LoginActivity activity = open();
        activity.findViewById(R.id.Login_google).performClick();
        // The Google button starts sign-in for a result, and the captured intent is used to answer
        // it.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled result with no data must end in the failure toast below and no login.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals("구글 로그인에 실패하였습니다. (에러코드 : 8)", ShadowToast.getTextOfLatestToast());

        // The e-mail and name encoded here (URL-safe Base64 without line breaks) are the member id
        // and nickname that the asserts after the join expect.
        String payload = Base64.encodeToString("{\"email\":\"peak@gmail.example\",\"name\":\"봉우리\"}".getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        // zab builds the account from this JSON; the token's middle segment is the payload above.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"tokenId\":\"h." + payload + ".s\",\"expirationTime\":0,\"obfuscatedIdentifier\":\"g\",\"grantedScopes\":[]}");
        // The account travels under the "googleSignInAccount" extra of an OK result.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirm();
        assertTrue(activity.isFinishing());
        assertEquals("google", TrackingUtils.getMemberLoginType());
        assertEquals("peak@gmail.example", TrackingUtils.getMemberId());
        assertEquals("봉우리", TrackingUtils.getNickName());
    }

    /** Facebook's login screen, as the phone runs it for the login screen, and its answer handed back. */
    private static void facebookLogin(LoginActivity activity) throws InterruptedException {
        activity.findViewById(R.id.Login_facebook).performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Built from the very intent the login screen started, so it runs the login request that
        // the screen prepared.
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, login);
        // Set before setup so the Facebook activity has a caller to return its result to, as when
        // it is started for a result.
        shadowOf(facebook.get()).setCallingActivity(activity.getComponentName());
        facebook.setup();
        // The Facebook activity talks to FacebookServer and finishes by itself once it has an
        // answer.
        until(facebook.get()::isFinishing);
        // Its result code and data are handed to the login screen as the system would deliver
        // them.
        shadowOf(activity).receiveResult(login, shadowOf(facebook.get()).getResultCode(), shadowOf(facebook.get()).getResultIntent());
    }

    @Test
    public void facebookLoginFailsUnreachedThenJoinsTheNamedAccountWithItsGender() throws Exception {
        // With FacebookServer.account still null, the first login attempt gets no account and must
        // fail.
        FacebookServer.start();
        // Granted at install, as the manifest asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        LoginActivity activity = open();
        facebookLogin(activity);
        assertEquals("페이스북 로그인에 실패하였습니다.", ShadowToast.getTextOfLatestToast());

        // The account's gender is "female", which the server should keep as "F".
        FacebookServer.account = new FacebookServer.Account("pine@fb.example", "소나무", "female");
        facebookLogin(activity);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirm();
        assertEquals("facebook", TrackingUtils.getMemberLoginType());
        assertEquals("pine@fb.example", TrackingUtils.getMemberId());
        assertEquals("소나무", TrackingUtils.getNickName());
        // The server keeps the gender that Facebook's "me" gave (the app's model reads none).
        String profile = ApiClient.client.callFactory().newCall(new Request.Builder().url(BackendRule.start() + "member/profile")
                .post(new FormBody.Builder().add("member_id", "pine@fb.example").build()).build()).execute().body().string();
        // The body is the assert's message, so a failure shows what the server returned.
        assertTrue(profile, profile.contains("\"gender\":\"F\""));
    }
}

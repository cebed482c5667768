/*
 * Drives SignupActivity the way a user reaches it: open builds a LoginActivity, clicks its sign-up
 * link and builds the sign-up screen from the intent that click started. agree opens a terms page
 * from its link and presses its agree button, and the tests show that saving is refused until both
 * the term2 and term4 pages are agreed. fill sets the four form fields, and each check is read
 * from the latest toast: local checks right after the click, the server's through until. The login
 * screen and the controller are kept in fields so tests can check the login screen finishing and
 * drive sign-up through its lifecycle.
 */
package com.dradelix.tracking.member;

import static com.dradelix.tracking.member.LoginActivityTest.confirm;
import static com.dradelix.tracking.member.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CommonWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import obfuscated.app.core.TrackingUtils;

/**
 * Sign-up as the login screen's link opens it: the two terms agreements given on their pages, the
 * form's checks (the server's last: a joined e-mail), the sign-up that logs the new member in, and
 * the question on leaving a filled form.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {
    /**
     * One backend for the class; it already knows the joined member that the duplicate-e-mail
     * check uses.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Kept so a test can see the login screen close once sign-up logs the new member in.
     */
    private LoginActivity login;
    /**
     * Kept so a test can pause, stop and destroy the screen.
     */
    private ActivityController<SignupActivity> controller;

    /** Opens sign-up as the login screen's "not a member" link does. */
    private SignupActivity open() {
        login = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        login.findViewById(R.id.Login_regi).performClick();
        // Built from the intent the link started, so sign-up gets whatever extras the login screen
        // put in it.
        controller = Robolectric.buildActivity(SignupActivity.class, shadowOf(login).getNextStartedActivity());
        SignupActivity signup = controller.setup().get();
        // Runs work posted while the screen started before a test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return signup;
    }

    /**
     * Sets all four fields every time, so blanks overwrite what an earlier case typed.
     */
    private static void fill(SignupActivity signup, String email, String nick, String password, String confirm) {
        ((EditText) signup.findViewById(R.id.email)).setText(email);
        ((EditText) signup.findViewById(R.id.nickname)).setText(nick);
        ((EditText) signup.findViewById(R.id.password)).setText(password);
        ((EditText) signup.findViewById(R.id.passwordConfirm)).setText(confirm);
    }

    /** Opens a terms page from its link and presses its agree button. */
    private static void agree(SignupActivity signup, int link) {
        signup.findViewById(link).performClick();
        Intent page = shadowOf(signup).getNextStartedActivity();
        // The terms page is built from the intent its link started, so it gets the link's extras;
        // the agreement only shows later, when saving no longer refuses.
        Activity terms = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        terms.findViewById(R.id.agreeBt).performClick();
        // Pressing agree must close the page.
        assertTrue(terms.isFinishing());
    }

    @Test
    public void signupWithBothAgreementsLogsTheNewMemberIn() throws InterruptedException {
        SignupActivity signup = open();
        // The loading overlay is hidden until a request is sent.
        assertEquals(View.GONE, signup.loadingLayout.getVisibility());
        fill(signup, "newbie@example.com", "새내기", "pass12", "pass12");
        agree(signup, R.id.term2);
        agree(signup, R.id.term4);
        signup.findViewById(R.id.saveBt).performClick();
        // The alert comes after the server answers; by then the login is stored and the login
        // screen closed.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Y", TrackingUtils.getLogin());
        assertEquals("newbie@example.com", TrackingUtils.getMemberId());
        assertEquals("새내기", TrackingUtils.getNickName());
        assertTrue(login.isFinishing());
        confirm();
        // Confirming the alert is what closes sign-up.
        assertTrue(signup.isFinishing());
    }

    @Test
    public void formChecksComeInTheCodesOrder() throws InterruptedException {
        SignupActivity signup = open();
        fill(signup, "a@b.com", "닉", "pass", "pass");
        signup.findViewById(R.id.saveBt).performClick();
        // Without agreements the form is refused before any field is checked.
        assertEquals(signup.getString(R.string.regist_notAgreeMessage), ShadowToast.getTextOfLatestToast());
        agree(signup, R.id.term2);
        signup.findViewById(R.id.saveBt).performClick();
        // One agreement is not enough; both pages are needed.
        assertEquals(signup.getString(R.string.regist_notAgreeMessage), ShadowToast.getTextOfLatestToast());
        agree(signup, R.id.term4);
        String[][] cases = {
                {"a@b.com", "", "pass", "pass", signup.getString(R.string.regist_noValMsg)},
                {"a@b.company", "닉", "pass", "pass", signup.getString(R.string.regist_wrongEmailMsg)},
                {"a@b.com", "닉", "abc", "abc", signup.getString(R.string.regist_invalidateMsg)},
                {"a@b.com", "닉", "pass", "pass2", signup.getString(R.string.regist_invalidateMsg2)}};
        for (String[] c : cases) {
            fill(signup, c[0], c[1], c[2], c[3]);
            // The toolbar's text menu runs the same checks as the save button, as every case
            // shows.
            signup.findViewById(R.id.toolbar_textMenu).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // Then the server's: a joined e-mail is refused with its message.
        fill(signup, "hiker@example.com", "닉", "pass12", "pass12");
        // Every local check passes here, so only the server can refuse, and its message comes back
        // as a toast.
        signup.findViewById(R.id.saveBt).performClick();
        until(() -> "이미 가입된 아이디입니다.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused join logs no one in.
        assertEquals("N", TrackingUtils.getLogin());
    }

    @Test
    public void leavingAFilledFormAsksFirst() {
        SignupActivity signup = open();
        // A single filled field is enough to make leaving ask first.
        fill(signup, "", "닉", "", "");
        signup.findViewById(R.id.toolbar_arrowLayout).performClick();
        // Confirming the question closes the screen.
        confirm();
        assertTrue(signup.isFinishing());
        // Once closed, the screen takes no more events.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(signup));
    }
}

/*
 * Drives the launcher screen through each of its start-up paths under Robolectric and checks which
 * screen it opens next, what extras it passes on, and what it stores in TrackingUtils. Each test
 * builds IntroActivity and answers its location permission request through answerPermission when
 * one is made. It then waits with nextScreen, which idles the main looper until the activity is
 * finishing and hands back the screen it started. The later tests write the "ReadPermission"
 * preference themselves before building the activity. The first two tests also build
 * MainOneActivity from the returned intent and check what it shows.
 */
package com.dradelix.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.model.MountainModel;
import com.dradelix.tracking.member.ChallengeStatusActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import obfuscated.app.core.TrackingUtils;

/** The launcher: permission notice, location permission, first fix or its timeout, version, ad id and the server's switches, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /**
     * As a static ClassRule it wraps the whole class once, not each test, so all four tests share
     * what it sets up.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs the main looper (and the ad-id task's and the server's threads) until the launcher has
     * started its next screen and closed; that screen is the last one started (the permission
     * request is one too).
     */
    private static Intent nextScreen(IntroActivity intro) throws InterruptedException {
        // Gives up after 100 passes of 50 ms sleep, roughly five seconds of wall time, and returns
        // null. The sleep lets work running on other threads post its results back to the main
        // looper before the next idle.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Finishing is checked only after idling, so a finish posted during this pass is seen
            // before the loop sleeps again.
            if (intro.isFinishing()) return shadowOf(intro).getNextStartedActivity();
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Answers the latest request the same way for every permission in it, after asserting that the
     * first one is fine location.
     */
    private static void answerPermission(IntroActivity intro, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The grant goes to the application shadow before the callback, so any permission check
        // the activity makes from inside onRequestPermissionsResult agrees with the result array.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        // Every entry gets the same result, so a request for several permissions reads as all
        // granted or all denied.
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void noticeThenPermissionThenFixOpensMainWithPushExtras() throws Exception {
        // The two push extras must come out unchanged inside the main screen's "bundle" extra.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)
                .putExtra("pushType", "2").putExtra("targetUid", "7");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        View notice = intro.findViewById(R.id.permissionNoticeLayout);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // While the notice shows, nothing has been requested; only the confirm button leads to the
        // request.
        assertNull(shadowOf(intro).getLastRequestedPermission());

        intro.findViewById(R.id.permissionConfirmBt).performClick();
        assertEquals(View.GONE, notice.getVisibility());
        // The default passed here is true, so reading false proves the confirm click wrote the
        // flag.
        assertFalse(TrackingUtils.getPreferences().getBoolean("ReadPermission", true));
        answerPermission(intro, true);

        // Without Play services the platform's GPS provider delivers the first fix during the wait.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // These doubles are read back later as the strings "33.4996" and "126.5312".
        fix.setLatitude(33.4996);
        fix.setLongitude(126.5312);
        shadowOf((LocationManager) intro.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        // The fix arrives during the launcher's wait, so the main screen starts without waiting
        // for the timeout.
        Intent main = nextScreen(intro);
        assertEquals(MainOneActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("2", main.getBundleExtra("bundle").getString("pushType"));
        assertEquals("7", main.getBundleExtra("bundle").getString("targetUid"));
        assertTrue(intro.isFinishing());
        assertEquals("33.4996", TrackingUtils.getLatitude());
        assertEquals("126.5312", TrackingUtils.getLongitude());
        // "1.0" is the version string the launcher stored.
        assertEquals("1.0", TrackingUtils.getVersion());
        // No advertising id without Play services: the fallback is stored.
        assertNotEquals("", TrackingUtils.getAdIdNo());

        // The main screen asks the server for that place: its address, weather and nearest routes.
        MainOneActivity mainScreen = Robolectric.buildActivity(MainOneActivity.class, main).setup().get();
        // Runs up to 200 rounds of 20 ms of looper time plus a 30 ms sleep, about ten seconds at
        // most. It stops as soon as both the route list and the address view have content.
        for (int i = 0; i < 200 && (mainScreen.mountainList.isEmpty() || mainScreen.addressView.length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
        // The address, weather and first route name are the values the main screen received for
        // the simulated fix.
        assertEquals("제주특별자치도 제주시", mainScreen.addressView.getText().toString());
        assertEquals("16 ℃", mainScreen.weatherView.getText().toString());
        assertEquals("한라산 성판악 코스", ((MountainModel.MountainObj) mainScreen.mountainList.get(0)).getMntn_nm());
    }

    @Test
    public void deniedLocationTimesOutAndLaterLaunchesSkipTheNoticeAndMainShowsTheServersStampSection() throws Exception {
        // A stored false means the notice has already been accepted, so setup goes straight to the
        // permission request.
        TrackingUtils.getPreferences().edit().putBoolean("ReadPermission", false).apply();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(View.GONE, intro.findViewById(R.id.permissionNoticeLayout).getVisibility());
        answerPermission(intro, false);

        Intent main = nextScreen(intro);
        assertEquals(MainOneActivity.class.getName(), main.getComponent().getClassName());
        // A launch with no push extras still passes a "bundle" extra, but it is empty.
        assertTrue(main.getBundleExtra("bundle").isEmpty());
        // "0.0" shows that no coordinates were stored after a refusal.
        assertEquals("0.0", TrackingUtils.getLatitude());

        // The server switches the stamp event on: the main screen shows its stamp section, whose
        // 적립현황 opens the challenge status.
        MainOneActivity mainScreen = Robolectric.buildActivity(MainOneActivity.class, main).setup().get();
        // The stamp section is visible as soon as setup finishes.
        assertEquals(View.VISIBLE, mainScreen.findViewById(R.id.myStampLayout).getVisibility());
        mainScreen.findViewById(R.id.myStampHisBt).performClick();
        assertEquals(ChallengeStatusActivity.class.getName(), shadowOf(mainScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedLocationWithoutFixStartsMainAfterTheTimeout() throws Exception {
        // Permission is granted before the build, so the launcher makes no request and starts the
        // location wait at once.
        TrackingUtils.getPreferences().edit().putBoolean("ReadPermission", false).apply();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertNull(shadowOf(intro).getLastRequestedPermission());
        // The first step stays 500 ms short of LOCATION_TIMEOUT_MS, so started must still be
        // false. The second step of 600 ms goes 100 ms past it, so the timeout must have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(IntroActivity.LOCATION_TIMEOUT_MS - 500));
        assertFalse(intro.started);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(intro.started);
        assertEquals(MainOneActivity.class.getName(), nextScreen(intro).getComponent().getClassName());
    }

    @Test
    public void appFinishOnlyCloses() {
        // The test calls only create(), because with the "appFinish" extra the activity finishes
        // inside onCreate, before it starts any screen or asks for any permission.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class).putExtra("appFinish", true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).create().get();
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertNull(shadowOf(intro).getLastRequestedPermission());
    }
}

/*
 * Drives the tracking panel, ActivityNaverFragment, inside MainOneActivity under Robolectric, with
 * BackendRule's server answering uploads and the feed list. openPanel optionally stores a login,
 * builds the main screen and slides the panel in; start presses the panel's start button, checks
 * that TrackerGpsService was asked for, then builds and starts a service itself, since Robolectric
 * only records started services. Locations reach the service through the shadow LocationManager in
 * fix, and activity transitions reach TransitionBroadcastReceiver through its PendingIntent in
 * transition; the main looper is then idled or advanced in virtual time so timers and posted work
 * run. The recording's points, elevation and stamps sit in TrackingUtils' static store, which
 * tests read directly.
 */
package com.dradelix.tracking.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.dradelix.tracking.PendingIntentActivity;
import com.dradelix.tracking.TrackerGpsService;
import com.dradelix.tracking.TrackerService;
import com.dradelix.tracking.TransitionBroadcastReceiver;
import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.member.LoginActivity;
import com.dradelix.tracking.model.MemberModel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import obfuscated.app.core.BundleEvent;
import obfuscated.app.core.CommonUtils;
import obfuscated.app.core.TrackingUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recording a hike from the main screen's tracking panel: start, points from the service (the GPS
 * twin, since Robolectric has no Play services), pause and stop, the upload of the finished track,
 * and the pause on standing still (activity transitions), with the replacement server answering.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNaverFragmentTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * The shadow of this application records started activities and services and holds the
     * notification manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainOneActivity> controller;
    private MainOneActivity main;
    /**
     * Counts calls to fix, so each location's elapsed time is 3 s after the previous one's.
     */
    private int fixes;
    private ActivityNaverFragment panel;

    /** The screens leave the event bus, which outlives a test. */
    @After
    public void closeMainScreen() {
        // Every test calls openPanel, so the controller is set by the time this runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void startButtonRunsServiceTimerAndMainScreenStatus() {
        openPanel(false);
        panel.startBtn.performClick();
        // Logged out, the start button opens the login screen and starts no service.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());

        // The login is stored after the screen was built and read when the button is pressed
        // again.
        login();
        TrackerGpsService service = start();
        assertEquals(View.GONE, main.trackingStartBtnLayout.getVisibility());
        assertEquals(View.VISIBLE, main.trackingStatusBtn.getVisibility());
        assertEquals(View.VISIBLE, panel.pauseBtn.getVisibility());
        // Two seconds of virtual time let the recording timer update the notification and the
        // status button.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The ongoing notification reads the time text, the elapsed hh:mm:ss and the distance,
        // which is 0.00km since no location has arrived.
        String progress = shadowOf(notifications()).getNotification(74477566).extras.getCharSequence("android.text").toString();
        assertTrue(progress, progress.matches(app.getString(R.string.activity_notiTimeText) + " \\d\\d:\\d\\d:\\d\\d / 0\\.00km"));
        // The main screen's status button shows the same text after the first space, that is
        // "hh:mm:ss / 0.00km".
        assertEquals(progress.substring(progress.indexOf(' ') + 1), main.trackingStatusBtn.getText().toString());
        // The service runs in the foreground under the same notification id.
        assertEquals(74477566, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void pointsAreSpeedFilteredStoredAndGainAccrued() throws Exception {
        openPanel(true);
        // A route to follow with one stamp point 0.0002° north of the route start, about 22 m, so
        // the points below reach it.
        Bundle route = new Bundle();
        route.putString("follw_route_click", "Y");
        route.putDouble("follw_latitude", 37.5);
        route.putDouble("follw_longitude", 127.0);
        ArrayList<Map<String, Object>> stamps = new ArrayList<>();
        stamps.add(Map.of("challenge_uid", "7", "latitude", "37.5002", "longitude", "127.0", "stamp_point", "정상"));
        route.putSerializable("challenge_point", stamps);
        // Posted before start, so the recording starts with the route and its stamp already known.
        EventBus.getDefault().post(new BundleEvent(route));
        start();
        // Six quick fixes (under a second apart: speed "0"); the sixth is 30 m higher (errorRange 20).
        for (int i = 0; i < 6; i++) fix(37.5 + i * 0.00005, i == 5 ? 130 : 100);
        assertEquals(6, TrackingUtils.getLocationInfo().size());
        assertEquals(30f, TrackingUtils.getPreferences().getFloat("AccrueElevation", 0f), 0.01);
        assertEquals("30m", panel.elevationText.getText().toString());
        // The last points come within a few metres of the stamp at 37.5002, so its challenge uid
        // is stored and the stamp count reads 1 of 1.
        assertEquals(Collections.singletonList("7"), TrackingUtils.getChallengeUids());
        assertEquals(app.getString(R.string.activity_stampProgress, 1, 1), panel.stampText.getText().toString());
        // Every stored point is also drawn on the map's track overlay.
        assertEquals(6, panel.trackOverlay.getCoords().size());

        // Over a second passes, so the next points are no longer under a second apart and are
        // speed-checked.
        Thread.sleep(1100);
        // From 37.50025 to 37.51 is 0.00975°, about 1.08 km in just over a second.
        fix(37.51, 130);  // 1 km in about a second: dropped
        // From 37.50025 to 37.50028 is about 3 m, a plausible walking speed.
        fix(37.50028, 130);  // 3 m: kept
        // The six first points plus the 3 m one; the 1 km jump is not stored.
        assertEquals(7, TrackingUtils.getLocationInfo().size());
        assertEquals("37.50028", TrackingUtils.getLatitude());
        // The last of these rises from 130 to 140, 10 m, below errorRange 20, so the accrued gain
        // stays at 30.
        for (int i = 1; i <= 4; i++) fix(37.50028 + i * 0.00005, i == 4 ? 140 : 130);  // +10 m: below errorRange
        assertEquals(30f, TrackingUtils.getPreferences().getFloat("AccrueElevation", 0f), 0.01);
        // A single way point is stored by the end of this recording.
        assertEquals(1, TrackingUtils.getLocationWayPoints().size());
    }

    @Test
    public void pauseStopsUpdatesAndLongPauseOffersFinishThenDeleteStopsService() {
        openPanel(true);
        TrackerGpsService service = start();
        fix(37.5, 100);
        // After the pause, new locations are no longer stored: the count below stays at the one
        // from before.
        panel.pauseBtn.performClick();
        shadowOf(getMainLooper()).idle();
        fix(37.5001, 100);
        assertEquals(1, TrackingUtils.getLocationInfo().size());
        // The end button shows while paused.
        assertEquals(View.VISIBLE, panel.endBtn.getVisibility());

        // Half an hour paused in virtual time brings up the question of whether to finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(30));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.activity_idleFinishMsg), shadowOf(dialog).getMessage().toString());
        // The negative button deletes the recording: the service stops itself, the stored points
        // are cleared and the main screen shows its start button again.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(TrackingUtils.getLocationInfo().isEmpty());
        assertEquals(View.VISIBLE, main.trackingStartBtnLayout.getVisibility());
        assertEquals(View.GONE, main.trackingStatusBtn.getVisibility());
    }

    @Test
    public void finishedTrackIsUploadedWithThePanelsFiguresAndListedOnMainScreen() throws Exception {
        openPanel(true);
        start();
        // The climb stays under errorRange (the raw points rise 2 m), and time passes after the last point.
        for (int i = 0; i < 3; i++) fix(37.5 + i * 0.001, 100 + i);
        // Time passes both in real and virtual time before the panel's figures are read, and the
        // upload must carry these same figures.
        Thread.sleep(1100);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        String time = panel.timeText.getText().toString();
        String distance = panel.distanceText.getText().toString();
        assertEquals("0m", panel.elevationText.getText().toString());
        main.findViewById(R.id.activityCameraBt).performClick();
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answers with an 8 by 8 thumbnail under the "data" extra, which becomes the
        // track's photo.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        panel.pauseBtn.performClick();
        panel.endBtn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog subject = ShadowDialog.getLatestDialog();
        subject.findViewById(R.id.dialogOkBt).performClick();
        // An empty subject is refused with a toast and the dialog stays.
        assertEquals(app.getString(R.string.activityGb_trailSubjectEmpty), ShadowToast.getTextOfLatestToast());
        ((EditText) subject.findViewById(R.id.subjectEdit)).setText("테스트 산행");
        subject.findViewById(R.id.dialogOkBt).performClick();
        // The upload has answered once a new dialog replaces the subject one.
        await(() -> ShadowDialog.getLatestDialog() != subject);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the main screen's feed list begins with the uploaded trail.
        await(() -> !main.myFeedList.isEmpty() && "테스트 산행".equals(((MemberModel.TrailObj) main.myFeedList.get(0)).getTrail_name()));
        MemberModel.TrailObj trail = (MemberModel.TrailObj) main.myFeedList.get(0);
        // The uploaded time, formatted back to hh:mm:ss, matches the panel's.
        assertEquals(time, CommonUtils.formatHourMinuteSecond(trail.getTotal_time()));
        // Distance is stored in metres: 222 m shows as "0.22km", and Locale.KOREA keeps a dot as
        // the decimal mark.
        assertEquals(distance, String.format(Locale.KOREA, "%.2fkm", trail.getTotal_distance() / 1000f));
        assertEquals(0, trail.getAccrue_elevation().intValue());
        // The photo's URL ends in "_activity_" with digits and ".jpg", the shape of the uploaded
        // camera picture's name.
        assertTrue(trail.getFile_url_photo(), trail.getFile_url_photo().matches(".*_activity_\\d+\\.jpg"));
        // After the upload the panel closes, the stored points are cleared and recording can start
        // again.
        assertEquals(View.GONE, main.activityLayout.getVisibility());
        assertTrue(TrackingUtils.getLocationInfo().isEmpty());
        assertEquals(View.VISIBLE, main.trackingStartBtnLayout.getVisibility());
    }

    @Test
    public void standingStillPausesTheRecordingAndMovingCancelsTheTimer() throws Exception {
        openPanel(true);
        start();
        // Standing still (STILL ENTER) starts the 10-minute timer, which pauses the recording.
        transition(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        // Nine minutes of standing still is not enough: still recording.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals(View.VISIBLE, panel.pauseBtn.getVisibility());
        // Eleven minutes in all passes the ten-minute timer, and the recording is paused.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(View.GONE, panel.pauseBtn.getVisibility());

        // Resumes the recording before the second round.
        panel.startBtn.performClick();
        transition(ActivityTransition.ACTIVITY_TRANSITION_ENTER);
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Moving again (STILL EXIT) cancels it.
        transition(ActivityTransition.ACTIVITY_TRANSITION_EXIT);
        // Sixteen minutes after the second still-enter, the recording still runs, because the exit
        // cancelled the timer.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertEquals(View.VISIBLE, panel.pauseBtn.getVisibility());
    }

    /** Play services answers the panel's request with a transition of standing still. */
    private void transition(int type) throws Exception {
        Intent result = new Intent();
        // Wraps a single STILL event of the given type under the extra that Play services'
        // transition results use.
        SafeParcelableSerializer.serializeToIntentExtra(new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(DetectedActivity.STILL, type, 1L))),
                result, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        // FLAG_NO_CREATE looks up the PendingIntent the panel registered, with the same request
        // code, receiver and action, without making a new one; send fills in result's extras as
        // Play services would.
        PendingIntent.getBroadcast(app, 7567, new Intent(app, TransitionBroadcastReceiver.class)
                .setAction(app.getPackageName() + ".TRANSITION_ACTION"), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE)
                .send(app, 0, result);
        // Runs the receiver and what it posts to the main thread.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void overlayShowsWhenLeavingMainScreenWhileRecordingAndTapBringsAppBack() {
        // Overlay permission and the widget setting are both on, so leaving the screen shows the
        // floating button.
        ShadowSettings.setCanDrawOverlays(true);
        TrackingUtils.setWidgetEnabled(true);
        openPanel(true);
        // TrackerService is run in place of the GPS one, though start still checks that
        // TrackerGpsService was requested.
        TrackerService service = start(TrackerService.class);
        main.onBackPressed();  // closes the panel
        main.onBackPressed();  // goes home with the floating button
        // Two seconds of virtual time let the service attach its overlay and update the button's
        // text.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(service.overlayView.isAttachedToWindow());
        // The floating button shows the time text, a space, then the same status as the main
        // screen's button.
        assertEquals(main.trackingStatusBtn.getText().toString(), service.stateButton.getText().toString().substring(
                app.getString(R.string.activity_notiTimeText).length() + 1));
        // A drag moves the button; a tap opens the app.
        service.stateButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A move of 100 by 40 pixels from the down point drags the button by the same amount.
        service.stateButton.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 105, 45, 0));
        service.stateButton.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 105, 45, 0));
        assertEquals(100, service.overlayParams.x);
        assertEquals(40, service.overlayParams.y);
        // A drag opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        // A down and up at one point with no move counts as a tap.
        service.stateButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        service.stateButton.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // The tap brings the app back through PendingIntentActivity.
        assertEquals(PendingIntentActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Returning to the main screen removes the floating button.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertFalse(service.overlayView.isAttachedToWindow());
    }

    /** The main screen as the launcher opens it, with the panel slid in by its start button. */
    private void openPanel(boolean login) {
        // The login is stored before the main screen is built, so the screen starts logged in.
        if (login) login();
        // An empty bundle under the "bundle" extra, as the launcher's intent carries.
        controller = Robolectric.buildActivity(MainOneActivity.class,
                new Intent(app, MainOneActivity.class).putExtra("bundle", new Bundle())).setup();
        main = controller.get();
        // The main screen's start button slides the panel in; it does not start recording.
        main.trackingStartBtnLayout.performClick();
        assertEquals(View.VISIBLE, main.activityLayout.getVisibility());
        panel = (ActivityNaverFragment) main.getSupportFragmentManager().findFragmentById(R.id.activityFragment);
        // The panel is ready once its info text is filled in.
        await(() -> panel.infoText.length() > 0);
    }

    private static void login() {
        // Stored directly in TrackingUtils, as a finished login would leave it, without going
        // through the login screen.
        TrackingUtils.setLogin("Y");
        TrackingUtils.setMemberId("hiker@example.com");
    }

    /** Presses the panel's start button and runs the service that it started, as the system would. */
    private TrackerGpsService start() {
        return start(TrackerGpsService.class);
    }

    /** The same with the given service run (TrackerService where Play services is on the device). */
    private <T extends Service> T start(Class<T> kind) {
        panel.startBtn.performClick();
        // Whatever kind is run next, the panel always asks for TrackerGpsService.
        assertEquals(TrackerGpsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Creates the service and calls onStartCommand with flags 0 and start id 1, as the system
        // would after that request.
        T service = Robolectric.buildService(kind, new Intent(app, kind)).create().startCommand(0, 1).get();
        // Runs what the service posted while starting, such as its location requests.
        shadowOf(getMainLooper()).idle();
        return service;
    }

    /** A GPS fix, delivered by the platform to the service's listener. */
    private void fix(double latitude, double altitude) {
        // Every location sits at longitude 127.0, so only latitude and altitude change.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(127.0);
        location.setAltitude(altitude);
        // The third call, for example, gets 9,000,000,000 ns.
        location.setElapsedRealtimeNanos(++fixes * 3_000_000_000L);  // the service asks for one each 3 s
        // The shadow LocationManager hands the location to the listeners the service registered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Runs what the listener posted to the main thread, so stored points and panel texts are
        // up to date.
        shadowOf(getMainLooper()).idle();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Runs the main looper until done holds (replies from the backend arrive on other threads). */
    private static void await(BooleanSupplier done) {
        // A 10 s deadline by the wall clock, checked before every idle, so a done that never holds
        // fails with "timed out".
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked, so callers of await need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }
}

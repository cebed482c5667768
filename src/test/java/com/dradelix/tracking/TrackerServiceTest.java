/*
 * Starts TrackerService through Robolectric's service controller and feeds it a location result,
 * app-internal broadcasts and a task removal. After each it checks the foreground notification,
 * the point broadcast it sends, and whether the service stopped itself. The second test follows
 * the notification's content intent into PendingIntentActivity, once over a running task and once
 * with no task left. The progress update is read back by the same notification id that the
 * foreground notification used, which shows the service replaces that notification instead of
 * posting a second one.
 */
package com.dradelix.tracking;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The foreground location service: its notification, its point broadcast, its controls and the notification's tap. */
@RunWith(RobolectricTestRunner.class)
public class TrackerServiceTest {
    /**
     * Both fields are built again for each test, because JUnit creates a new instance of the class
     * per test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void runsInForegroundSendsEachFixAndFollowsControls() {
        // The service goes to the foreground from its start command, so startCommand must run
        // before the foreground notification can be read.
        TrackerService service = Robolectric.buildService(TrackerService.class, new Intent(app, TrackerService.class)).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The progress update later in the test is looked up by this same id.
        assertEquals(74477566, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        assertEquals("활동시작", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNull(service.overlayView);  // no floating button without the permission and the Widget setting

        // Calls the service's callback directly, so the test does not depend on a real location
        // client delivering the fix.
        Location fix = new Location("fused");
        fix.setLatitude(37.5);
        fix.setLongitude(127.0);
        fix.setAltitude(123.456);
        service.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        // The point is taken to be the most recent broadcast the application sent.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent point = sent.get(sent.size() - 1);
        assertEquals(app.getPackageName() + ".POLYLINE_UPDATE", point.getAction());
        // The broadcast is limited to this app's own package.
        assertEquals(app.getPackageName(), point.getPackage());
        assertEquals("37.5", point.getStringExtra("latitude"));
        // An altitude of 123.456 becomes "123.46", so the elevation is rounded to two decimals
        // rather than cut (cutting would give "123.45").
        assertEquals("123.46", point.getStringExtra("elevation"));

        // The action name is used exactly as the service registers it. Idling the main looper is
        // what delivers the broadcast to the service's receiver before the notification is read.
        app.sendBroadcast(new Intent(app.getPackageName() + ".ACTIVITT_PROGRESS").putExtra("time_distance", "활동시간 00:10:00 / 0.50km"));
        shadowOf(getMainLooper()).idle();
        Notification progress = shadowOf(notifications).getNotification(74477566);
        assertEquals("활동시간 00:10:00 / 0.50km", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(notification.getChannelId(), progress.getChannelId());

        // The stop broadcast must also be delivered by idling before isStoppedBySelf can turn
        // true.
        app.sendBroadcast(new Intent(app.getPackageName() + ".STOP_SERVICE"));
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());

        // A second service, started with no intent, checks that removing the app's task also makes
        // it stop itself.
        TrackerService removed = Robolectric.buildService(TrackerService.class).create().startCommand(0, 1).get();
        removed.onTaskRemoved(new Intent());
        assertTrue(shadowOf(removed).isStoppedBySelf());
    }

    @Test
    public void notificationTapBringsTheAppBack() throws Exception {
        TrackerService service = Robolectric.buildService(TrackerService.class).create().startCommand(0, 1).get();
        // The saved intent is the one inside the content PendingIntent, read without sending it.
        Intent tap = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(PendingIntentActivity.class.getName(), tap.getComponent().getClassName());

        // Over the running app's task it only closes, showing the app.
        ActivityController<PendingIntentActivity> over = Robolectric.buildActivity(PendingIntentActivity.class, tap);
        // The task-root state has to be set before create(), because the activity decides in
        // onCreate whether to start anything.
        shadowOf(over.get()).setIsTaskRoot(false);
        over.create();
        assertTrue(over.get().isFinishing());
        assertNull(shadowOf(over.get()).getNextStartedActivity());

        // With no task left it starts the app from its launcher screen.
        PendingIntentActivity alone = Robolectric.buildActivity(PendingIntentActivity.class, tap).create().get();
        assertTrue(alone.isFinishing());
        assertEquals(IntroActivity.class.getName(), shadowOf(alone).getNextStartedActivity().getComponent().getClassName());
    }
}

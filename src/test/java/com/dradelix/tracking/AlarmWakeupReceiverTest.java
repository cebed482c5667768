/*
 * Delivers the alarm broadcast twice to one Robolectric application: first with the screen on,
 * then with it off. The first delivery must start no activity but still schedule the next alarm
 * within five days. The second must start IntroActivity with appFinish set to true.
 */
package com.dradelix.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obfuscated.app.core.CommonUtils;

/** The activity alarm: with the screen off it runs the launcher, which closes at once; it sets the next alarm. */
@RunWith(RobolectricTestRunner.class)
public class AlarmWakeupReceiverTest {
    @Test
    public void alarmWakesTheAppOnlyWithTheScreenOffAndSetsTheNextAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).turnScreenOn(true);
        new AlarmWakeupReceiver().onReceive(app, new Intent(app, AlarmWakeupReceiver.class));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(CommonUtils.isAlarmScheduled(app));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Time left until the scheduled trigger, measured against the wall clock; the upper bound
        // 5L*24*3600*1000 equals 432,000,000 ms.
        long due = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue(due > 0 && due < 5L * 24 * 3600 * 1000);

        // The same receiver and intent again, so only the screen state differs between the two
        // deliveries.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).turnScreenOn(false);
        new AlarmWakeupReceiver().onReceive(app, new Intent(app, AlarmWakeupReceiver.class));
        // Reads the start that the second delivery recorded on the application's shadow.
        Intent intro = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(intro.getBooleanExtra("appFinish", false));
    }
}

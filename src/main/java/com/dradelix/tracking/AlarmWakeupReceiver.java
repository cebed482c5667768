package com.dradelix.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.app.core.CommonUtils;

/**
 * The activity alarm: when it goes off with the screen off, the app is started and closed again
 * through the launcher, and the next alarm is set 1 to 4 days ahead.
 */
public class AlarmWakeupReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CommonUtils.restartIntroIfScreenOff(context);
        CommonUtils.scheduleRandomAlarm(context);
    }
}

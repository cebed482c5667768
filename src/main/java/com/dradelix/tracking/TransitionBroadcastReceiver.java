package com.dradelix.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import obfuscated.app.core.ParcelUtils;

/**
 * 활동 전환 결과를 받아 알람 브로드캐스트를 보내는 브로드캐스트 수신자입니다.
 **/
public class TransitionBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only this package's TRANSITION_ACTION with a transition result extra is handled. All
        // other intents are ignored.
        if (intent!=null && (context.getPackageName() + ".TRANSITION_ACTION").equals(intent.getAction())
                && intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
            ActivityTransitionResult result;
            if (!intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
                result = null;
            } else {
                result = ParcelUtils.fromIntentExtra(intent,
                        "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", ActivityTransitionResult.CREATOR);
            }
            if(result!=null){
                List<ActivityTransitionEvent> events = result.getTransitionEvents();
                if(events!=null) {
                    for (ActivityTransitionEvent event : events) {
                        // The first event's type goes out as a string in the "type" extra: "0"
                        // (ENTER) or "1" (EXIT).
                        // The intent carries only an action, so any receiver registered for
                        // TRANSITION_ALARM gets it.
                        Intent timerIntent = new Intent();
                        timerIntent.putExtra("type", "" + event.getTransitionType());
                        timerIntent.setAction(context.getPackageName() + ".TRANSITION_ALARM");
                        context.sendBroadcast(timerIntent);
                        // 첫 번째 해당 이벤트만 전달
                        break;
                    }
                }
            }
        }
    }
}

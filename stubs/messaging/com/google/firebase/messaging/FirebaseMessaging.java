/*
 * Stand-in for Firebase Messaging (push messaging is not rebuilt; the served library has no such members): the
 * messaging client of the app's context; b runs a sync task after a delay on its own thread. No
 * token is ever fetched (no push server).
 */
package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirebaseMessaging {
    private static final ScheduledExecutorService syncExecutor = Executors.newSingleThreadScheduledExecutor();
    public final Context context;

    public FirebaseMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void b(Runnable task, long delaySeconds) {
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}

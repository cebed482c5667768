package obfuscated.app.core;

import android.util.Log;

import com.facebook.appevents.AccessTokenAppIdPair;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * The queued app events and their sending (as the Facebook SDK's AppEventQueue statics): events
 * wait in queues, a flush is scheduled on executor, and flush sends each queue's events as one
 * Graph request.
 */
public final class FlushScheduler {
    public static final EventQueueStore queues = new EventQueueStore();
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static ScheduledFuture pendingFlush;
    public static final Runnable flushTask = () -> {
        pendingFlush = null;
        flush(FlushTrigger.TIMER);
    };

    private FlushScheduler() {
    }

    /** Sends the events of every queue; returns how many were sent. */
    public static int flush(FlushTrigger reason) {
        int sent = 0;
        ArrayList<AccessTokenAppIdPair> keys;
        synchronized (queues) {
            keys = new ArrayList<>(queues.keySet());
        }
        for (AccessTokenAppIdPair key : keys) {
            EventRequest request = new EventRequest(key.getApplicationId() + "/activities");
            int count = queues.getQueue(key).flushEvents(request, EventDefaults.applicationContext, false, false);
            if (count > 0) {
                request.executeAndWait();
                sent += count;
            }
        }
        Log.d("AppEventQueue", "Flushing " + sent + " events due to " + reason);
        return sent;
    }
}

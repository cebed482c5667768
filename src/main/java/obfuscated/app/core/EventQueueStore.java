package obfuscated.app.core;

import com.facebook.appevents.AccessTokenAppIdPair;

import java.util.HashMap;
import java.util.Set;

/** The app events waiting to be sent, one queue per token and app id (as the Facebook SDK's AppEventCollection). */
public final class EventQueueStore {
    public final HashMap<AccessTokenAppIdPair, AppEventQueue> queues = new HashMap<>();

    public synchronized AppEventQueue getQueue(AccessTokenAppIdPair key) {
        AppEventQueue queue = queues.get(key);
        if (queue == null) {
            queue = new AppEventQueue(AppSettings.fromContext(EventDefaults.applicationContext), key.getApplicationId());
            queues.put(key, queue);
        }
        return queue;
    }

    public synchronized Set<AccessTokenAppIdPair> keySet() {
        return queues.keySet();
    }

    /** The number of events waiting in all queues. */
    public synchronized int size() {
        int size = 0;
        for (AppEventQueue queue : queues.values()) {
            size += queue.getPendingCount();
        }
        return size;
    }
}

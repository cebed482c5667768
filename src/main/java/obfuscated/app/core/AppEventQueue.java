/*
 * Buffers custom analytics events in memory and later turns them into the body and parameters of
 * an upload request. Producers call addEvent. flushEvents moves pending events into
 * flushingEvents, removes blocked names and events whose checksum fails, and serialises the rest
 * into a JSON array. It then fills the request's jsonBody, parameters and payload. Work on the
 * lists is synchronized on the instance, while the request is filled after the lock is released.
 */
package obfuscated.app.core;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppEventQueue {
    public final AppSettings appSettings;
    public final String applicationId;
    /**
     * Counts the events refused because the 1000-event cap was reached. No method here resets it.
     */
    public int droppedCount;
    public final ArrayList flushingEvents = new ArrayList();
    public ArrayList pendingEvents = new ArrayList();

    public AppEventQueue(AppSettings appSettings, String applicationId) {
        this.appSettings = appSettings;
        this.applicationId = applicationId;
    }

    // At most 1000 events are held; further events are only counted as dropped.
    public final synchronized void addEvent(CustomEvent event) {
        if (this.pendingEvents.size() + this.flushingEvents.size() >= 1000) {
            this.droppedCount++;
        } else {
            this.pendingEvents.add(event);
        }
    }

    public final synchronized int getPendingCount() {
        return this.pendingEvents.size();
    }

    public final synchronized List drainEvents() {
        // Hands over the list object itself and installs a fresh one. The caller then owns the
        // returned events, and later adds go to the new list.
        ArrayList result = this.pendingEvents;
        this.pendingEvents = new ArrayList();
        return result;
    }

    public final int flushEvents(EventRequest request, Context context, boolean includeImplicit, boolean isInternal) {
        int skipped;
        JSONArray eventsArray;
        synchronized (this) {
            // The dropped count is captured under the lock, so the number sent belongs to this
            // batch of events.
            skipped = this.droppedCount;
            ArrayList arrayList = this.pendingEvents;
            // When the filter is on, events with a blocked name are removed from pending before
            // the copy. They are discarded, not kept for a later flush.
            if (EventFilter.enabled) {
                Iterator i = arrayList.iterator();
                while (i.hasNext()) {
                    CustomEvent customEvent = (CustomEvent) i.next();
                    if (EventFilter.blockedEventNames.contains(customEvent.name)) {
                        i.remove();
                    }
                }
            }
            this.flushingEvents.addAll(this.pendingEvents);
            this.pendingEvents.clear();
            eventsArray = new JSONArray();
            Iterator eventIterator = this.flushingEvents.iterator();
            while (true) {
                if (!eventIterator.hasNext()) {
                    break;
                }
                CustomEvent event = (CustomEvent) eventIterator.next();
                // Events without a checksum are accepted; otherwise the checksum must match.
                if (event.checksum == null || CustomEvent.checksumOf(event.jsonObject.toString()).equals(event.checksum)) {
                    // Implicit events are sent only when includeImplicit is true. With false they
                    // are skipped and then lost when flushingEvents is cleared.
                    if (includeImplicit || !event.isImplicit) {
                        eventsArray.put(event.jsonObject);
                    }
                }
            }
            // The events are now in the array, so the next flush does not send them again.
            this.flushingEvents.clear();
            // If nothing passes the checks, the method returns 0 and leaves the request untouched.
            if (eventsArray.length() == 0) {
                return 0;
            }
        }
        JSONObject publishParam = null;
        try {
            publishParam = EventPayloadBuilder.build(EventType.CUSTOM_APP_EVENTS, this.appSettings, this.applicationId, isInternal, context);
            // Adds the skipped-event snapshot only when events were refused. For example, three
            // refused adds give num_skipped_events 3.
            if (this.droppedCount > 0) {
                publishParam.put("num_skipped_events", skipped);
            }
        } catch (JSONException e) {
            publishParam = new JSONObject();
        }
        request.jsonBody = publishParam;
        // Any existing request parameters are kept and custom_events is added to them. A new
        // bundle is created only when the request has none.
        Bundle eventsBundle = request.parameters;
        if (eventsBundle == null) {
            eventsBundle = new Bundle();
        }
        String eventsJsonString = eventsArray.toString();
        if (eventsJsonString != null) {
            eventsBundle.putString("custom_events", eventsJsonString);
            request.payload = eventsJsonString;
        }
        request.parameters = eventsBundle;
        // Returns how many events went into the request.
        return eventsArray.length();
    }
}

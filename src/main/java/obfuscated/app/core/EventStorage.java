package obfuscated.app.core;

import android.content.Context;
import android.util.Log;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The file that keeps unsent app events between runs (as the Facebook SDK's AppEventStore). */
public final class EventStorage {
    public static final String FILE = "AppEventsLogger.persistedevents";
    public static int version = 1;

    private EventStorage() {
    }

    /** The stored events; none when the file is missing or unreadable. */
    public static synchronized StoredEvents readEvents() {
        Context context = EventDefaults.applicationContext;
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(FILE))) {
            return (StoredEvents) in.readObject();
        } catch (Exception e) {
            return new StoredEvents();
        } finally {
            context.deleteFile(FILE);
        }
    }

    public static synchronized void writeEvents(StoredEvents stored) {
        Context context = EventDefaults.applicationContext;
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FILE, 0))) {
            out.writeObject(stored);
        } catch (Exception e) {
            Log.w("AppEventStore", "Got unexpected exception while persisting events: ", e);
            context.deleteFile(FILE);
        }
    }
}

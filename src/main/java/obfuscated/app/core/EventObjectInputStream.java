package obfuscated.app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/** Reads the Facebook app-events file that TrackingUtils persists (as the SDK's event store stream). */
public final class EventObjectInputStream extends ObjectInputStream {

    public EventObjectInputStream(InputStream in) throws IOException {
        super(in);
    }
}

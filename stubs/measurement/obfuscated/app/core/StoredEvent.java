/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): an event as stored for
 * an app.
 */
package obfuscated.app.core;

import android.os.Bundle;

public final class StoredEvent {
    public final ServiceContext context;
    public final String origin;
    public final String appId;
    public final String name;
    public final long time;
    public final long timestamp;
    public final Bundle params;

    public StoredEvent(ServiceContext context, String origin, String appId, String name, long time, long timestamp, Bundle params) {
        this.context = context;
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.time = time;
        this.timestamp = timestamp;
        this.params = params;
    }
}

/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): an event with its name,
 * origin, time and parameters.
 */
package obfuscated.app.core;

import android.os.Bundle;

public final class EventData {
    public final String name;
    public final String origin;
    public final long time;
    public final Bundle params;

    public EventData(String name, String origin, long time, Bundle params) {
        this.name = name;
        this.origin = origin;
        this.time = time;
        this.params = params;
    }
}

/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): merges default parameters
 * into an event's and trims them to a limit.
 */
package obfuscated.app.core;

import android.os.Bundle;

import java.util.ArrayList;

public final class EventParamUtils {

    /** Adds each default that the event does not set itself. */
    public void mergeDefaults(Bundle params, Bundle defaults) {
        Bundle merged = new Bundle(defaults);
        merged.putAll(params);
        params.clear();
        params.putAll(merged);
    }

    /** Drops the parameters past the first max. */
    public void trimParams(EventData event, int max) {
        ArrayList<String> keys = new ArrayList<>(event.params.keySet());
        for (int i = max; i < keys.size(); i++) {
            event.params.remove(keys.get(i));
        }
    }
}

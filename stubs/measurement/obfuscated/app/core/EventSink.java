/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): what sees each event before the measurement logs it
 * (origin, name, time and parameters).
 */
package obfuscated.app.core;

import android.os.Bundle;

public interface EventSink {
    void interceptEvent(String origin, String name, long timestampMillis, Bundle params);
}

/*
 * Stand-in for a Google DataTransport internal (not the served library's class of this name): the
 * clock provider that the runtime's settings fall back to: time since boot.
 */
package obfuscated.app.core;

import android.os.SystemClock;

public final class UptimeClock {
    public static final UptimeClockProvider PROVIDER = () -> (Clock) SystemClock::elapsedRealtime;

    private UptimeClock() {
    }
}

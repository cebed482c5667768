/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): the wall clock
 * provider that the runtime's settings read.
 */
package obfuscated.app.core;

public final class WallClock {
    public static final WallClockProvider PROVIDER = () -> (Clock) System::currentTimeMillis;

    private WallClock() {
    }
}

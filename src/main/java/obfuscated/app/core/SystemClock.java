/*
 * Reports the time in milliseconds since the Unix epoch.
 */
package obfuscated.app.core;

/**
 * The wall clock.
 */
public final class SystemClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}

/*
 * Rate-limits an action across threads: tryAcquire succeeds, and records the current uptime, only
 * when a full interval has passed since the last success.
 */
package obfuscated.app.core;

import android.os.SystemClock;

public final class ClickThrottle {
    public long intervalMs;
    public final Object lock;
    public long lastAcquired;

    public ClickThrottle(final long intervalMs) {
        this.lock = new Object();
        // Starting at Long.MIN_VALUE makes the first call pass: with a 500 ms interval the sum
        // stays hugely negative, below any uptime.
        this.lastAcquired = Long.MIN_VALUE;
        this.intervalMs = intervalMs;
    }

    // Returns true at most once per interval.
    public final boolean tryAcquire() {
        synchronized (this.lock) {
            ServiceRegistry.INSTANCE.clock.getClass();
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.lastAcquired + this.intervalMs > elapsedRealtime) {
                return false;
            }
            this.lastAcquired = elapsedRealtime;
            return true;
        }
    }
}

/*
 * Immutable holder of a clock and a map from transport keys to backoff settings, used to compute
 * retry delays.
 */
package obfuscated.app.core;

import java.util.Map;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    /**
     * Both arguments are required and are checked separately, so the exception message names
     * whichever one is null.
     */
    public SchedulerConfig(Clock clock, Map values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    // Exponential backoff from the key's base delay, no less than the time left until the given moment, capped at the key's maximum.
    public final long computeDelay(TransportKey key, long now, int attempt) {
        long elapsed = now - ((SystemClock) this.clock).getTime();
        // The key must be in the map, otherwise reading baseDelay on the missing config throws.
        BackoffConfig config = (BackoffConfig) values.get(key);
        long base = config.baseDelay;
        int exponent = attempt - 1;
        // A base delay of 0 or 1 would make the logarithm useless, so 2 is used instead.
        long logBase = base > 1 ? base : 2L;
        // On the first attempt the exponent is 0, so the logarithm is of zero and gives negative
        // infinity. The ratio is then not positive, the factor is clamped to 1, and the delay is
        // exactly the base delay.
        double factor = Math.max(1.0, Math.log(10000.0) / Math.log(logBase * exponent));
        return Math.min(Math.max((long) (Math.pow(3.0, exponent) * base * factor), elapsed), config.maxDelay);
    }

    @Override
    public final boolean equals(Object o) {
        boolean same = true;
        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) o;
            Clock otherClock = other.clock;
            // Two configs are equal only when both their clocks and their value maps are equal.
            return !this.clock.equals(otherClock) || !values.equals(other.values) ? false : same;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the same constants a generated value class uses, which keeps
        // it consistent with equals.
        return (clock.hashCode() ^ 0xf4243) * 1000003 ^ values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }
}

/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): the scheduling
 * settings of the runtime, timed by a clock.
 */
package obfuscated.app.core;

public final class SchedulerConfigFactory {
    public final WallClockProvider clock;
    public final int kind;

    public SchedulerConfigFactory(WallClockProvider clock, int kind) {
        this.clock = clock;
        this.kind = kind;
    }
}

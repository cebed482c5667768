/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): the runtime's
 * settings: kind 0 gives its event clock, kind 1 the settings themselves.
 */
package obfuscated.app.core;

public final class Settings implements ValueSupplier {
    public final AppContext context;
    public final WallClockProvider eventClock;
    public final UptimeClockProvider uptimeClock;
    public final int kind;

    public Settings(AppContext context, WallClockProvider eventClock, UptimeClockProvider uptimeClock, int kind) {
        this.context = context;
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? eventClock.get() : this;
    }
}

/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): schedules the upload
 * of stored events; no uploads are made here.
 */
package obfuscated.app.core;

public final class TransportScheduler {
    public final AppContext context;
    public final ValueSupplier eventStore;
    public final SchedulerConfigFactory config;
    public final UptimeClockProvider clock;

    public TransportScheduler(AppContext context, ValueSupplier eventStore, SchedulerConfigFactory config, UptimeClockProvider clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
        this.clock = clock;
    }
}

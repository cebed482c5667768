/*
 * Stand-in for a Google DataTransport internal (not the served library's class of this name): starts
 * the runtime's scheduled work when the runtime starts.
 */
package obfuscated.app.core;

public final class WorkInitializer {
    public final Object[] parts;

    public WorkInitializer(ValueSupplier executor, ValueSupplier eventStore, TransportScheduler scheduler, ValueSupplier guard) {
        this.parts = new Object[] {executor, eventStore, scheduler, guard};
    }
}

/*
 * Stand-in for a Google DataTransport internal (not the served library's class of this name): the
 * uploader of stored events, with the parts it sends through.
 */
package obfuscated.app.core;

public final class Uploader {
    public final Object[] parts;

    public Uploader(AppContext context, ValueSupplier backends, ValueSupplier eventStore, TransportScheduler scheduler,
            ValueSupplier executor, ValueSupplier guard, ValueSupplier clock) {
        this.parts = new Object[] {context, backends, eventStore, scheduler, executor, guard, clock};
    }
}

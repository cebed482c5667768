/*
 * Stand-in for a Google DataTransport internal (the library is not served here): the uploader of
 * stored events, with the parts it sends through.
 */
package obfuscated.app.core;

public final class DataRepository {
    public final Object[] parts;

    public DataRepository(AppContext context, ValueSupplier backends, ValueSupplier eventStore, TransportScheduler scheduler,
            ValueSupplier executor, ValueSupplier guard, ValueSupplier clock) {
        this.parts = new Object[] {context, backends, eventStore, scheduler, executor, guard, clock};
    }
}

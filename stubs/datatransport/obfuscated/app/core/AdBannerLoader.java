/*
 * Stand-in for a Google DataTransport internal (the library is not served here): starts the runtime's
 * scheduled work when the runtime starts.
 */
package obfuscated.app.core;

public final class AdBannerLoader {
    public final Object[] parts;

    public AdBannerLoader(ValueSupplier executor, ValueSupplier eventStore, TransportScheduler scheduler, ValueSupplier guard) {
        this.parts = new Object[] {executor, eventStore, scheduler, guard};
    }
}

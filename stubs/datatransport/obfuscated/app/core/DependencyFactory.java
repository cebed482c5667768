/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): the factories of the
 * runtime's parts, by kind, from the parts they are made of; each makes itself. Kind 2 is the event
 * store, which keeps no file open here, so closing it has nothing to do.
 */
package obfuscated.app.core;

public final class DependencyFactory implements ValueSupplier, ResourceHolder, ManagedResource {
    public final Object[] parts;
    public final int kind;

    public DependencyFactory(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.parts = new Object[] {first, second, third, fourth, fifth};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public void close() {
    }
}

/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): providers of the
 * runtime's parts: a provider is asked once and its value kept; any other object is its own value.
 */
package obfuscated.app.core;

public final class Suppliers {
    private Suppliers() {
    }

    public static ValueSupplier of(final Object value) {
        if (!(value instanceof ValueSupplier)) {
            return () -> value;
        }
        return new ValueSupplier() {
            private Object instance;

            @Override
            public synchronized Object get() {
                if (instance == null) {
                    instance = ((ValueSupplier) value).get();
                }
                return instance;
            }
        };
    }
}

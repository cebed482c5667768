/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): loads the runtime's
 * configuration from the application context.
 */
package obfuscated.app.core;

public final class ConfigLoader implements ValueSupplier {
    public final AppContext context;
    public final int kind;

    public ConfigLoader(AppContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return context.context;
    }
}

/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): a resource that is
 * closed when the runtime ends.
 */
package obfuscated.app.core;

import java.io.Closeable;

public interface ManagedResource extends Closeable {
    @Override
    void close();
}

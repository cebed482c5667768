/*
 * Stand-in for a Google DataTransport internal (the library is not served here): a resource that is
 * closed when the runtime ends.
 */
package obfuscated.app.core;

import java.io.Closeable;

public interface ManagedResource extends Closeable {
    @Override
    void close();
}

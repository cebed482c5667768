package obfuscated.app.core;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A pooled connection: its socket, the references to the calls that use it, and since when it
 * is idle.
 */
public final class PooledConnection {
    public final Socket socket;
    public final List calls = new ArrayList();
    public long idleAtNs = Long.MAX_VALUE;
    public boolean noNewExchanges;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }
}

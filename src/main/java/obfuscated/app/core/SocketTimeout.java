/*
 * Ties okio's watchdog to a socket: when a read or write passes its deadline, the watchdog calls
 * timedOut, which closes the socket so the blocked call fails, and newTimeoutException builds what
 * that call throws.
 */
package obfuscated.app.core;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import okio.AsyncTimeout;

/** The timeout of a socket's streams (as okio's SocketAsyncTimeout): when it runs out, the socket is closed. */
public final class SocketTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException exception = new SocketTimeoutException("timeout");
        // The cause is attached only when okio supplies one, keeping the underlying IOException in
        // the trace.
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            // A failed close is logged rather than thrown, since this runs on okio's watchdog
            // thread with no caller to catch it.
            IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}

package obfuscated.app.core;

import java.io.OutputStream;

import okio.ForwardingSink;
import okio.Okio;
import okio.Timeout;

/**
 * A sink that writes to a socket's stream (as okio's OutputStreamSink), or that runs another sink's
 * writes under the socket's timeout (as AsyncTimeout.sink).
 */
public final class TimeoutSink extends ForwardingSink {

    public TimeoutSink(OutputStream out, Timeout timeout) {
        super(Okio.sink(out));
    }

    public TimeoutSink(SocketTimeout timeout, TimeoutSink sink) {
        super(timeout.sink(sink));
    }
}

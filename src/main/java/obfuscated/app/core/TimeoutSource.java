package obfuscated.app.core;

import java.io.InputStream;

import okio.ForwardingSource;
import okio.Okio;
import okio.Timeout;

/**
 * A source that reads a socket's stream (as okio's InputStreamSource), or that runs another
 * source's reads under the socket's timeout (as AsyncTimeout.source).
 */
public final class TimeoutSource extends ForwardingSource {

    public TimeoutSource(InputStream in, Timeout timeout) {
        super(Okio.source(in));
    }

    public TimeoutSource(SocketTimeout timeout, TimeoutSource source) {
        super(timeout.source(source));
    }
}

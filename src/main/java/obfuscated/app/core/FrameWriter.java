package obfuscated.app.core;

import java.io.IOException;

import okhttp3.internal.http2.Http2Writer;

/** Writes the HTTP/2 control frames that the connection tasks send, through OkHttp's Http2Writer. */
public final class FrameWriter {
    public final Http2Writer out;

    public FrameWriter(Http2Writer out) {
        this.out = out;
    }

    public void ping(int payload1, int payload2, boolean ack) throws IOException {
        out.ping(ack, payload1, payload2);
    }

    public void sendWindowUpdate(int streamId, long increment) throws IOException {
        out.windowUpdate(streamId, increment);
    }
}

package obfuscated.app.core;

import java.io.IOException;

/** An HTTP/2 connection as its window-update task (WindowUpdateTask) uses it. */
public class StreamConnection extends FramedConnection {

    public StreamConnection(FrameWriter writer) {
        super(writer);
    }

    public void fail(IOException e) {
        failConnection(e);
    }
}

package obfuscated.app.core;

import java.io.IOException;

/** An HTTP/2 connection as its ping task uses it: the frame writer, and failing the connection. */
public class FramedConnection {
    public final FrameWriter writer;
    public IOException failure;

    public FramedConnection(FrameWriter writer) {
        this.writer = writer;
    }

    /** Keeps the first failure and closes the writer. */
    public void failConnection(IOException e) {
        if (failure == null) {
            failure = e;
        }
        try {
            writer.out.close();
        } catch (IOException ignored) {
        }
    }
}

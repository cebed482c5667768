/*
 * Scheduled job whose getNextDelay writes one window update for the stored stream id and increment
 * through the connection's writer. It returns -1 whether or not the write succeeds, and a write
 * IOException is handed to connection.fail instead of being thrown.
 */
package obfuscated.app.core;

import java.io.IOException;

/**
 * Sends a single window update for streamId and then finishes.
 */
public final class WindowUpdateTask extends ScheduledTask {
    public final int streamId;
    public final StreamConnection owner;
    public final long increment;

    public WindowUpdateTask(String name, StreamConnection connection, int streamId, long increment) {
        super(name, true);
        this.owner = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long getNextDelay() {
        StreamConnection connection = this.owner;
        try {
            connection.writer.sendWindowUpdate(this.streamId, this.increment);
            return -1;
        } catch (IOException e) {
            connection.fail(e);
            return -1;
        }
    }
}

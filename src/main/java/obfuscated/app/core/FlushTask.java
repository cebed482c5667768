package obfuscated.app.core;

import java.io.IOException;

/**
 * Sends a single window update for index and then finishes.
 */
public final class FlushTask extends ScheduledTask {
    public final int index;
    public final StreamConnection owner;
    public final long timestamp;

    public FlushTask(String str, StreamConnection connection, int i, long j) {
        super(str, true);
        this.owner = connection;
        this.index = i;
        this.timestamp = j;
    }

    /**
     * Returns -1 on both paths. An IOException fails the whole connection instead of being thrown.
     */
    @Override
    public final long getNextDelay() {
        StreamConnection connection = this.owner;
        try {
            connection.writer.sendWindowUpdate(this.index, this.timestamp);
            return -1;
        } catch (IOException e) {
            connection.fail(e);
            return -1;
        }
    }
}

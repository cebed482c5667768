/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): a count
 * of events of one log source dropped for one reason.
 */
package obfuscated.app.core;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DroppedEventCount {
    public final String logSource;
    public final LogEventDropped.Reason reason;
    public final int count;

    public DroppedEventCount(String logSource, LogEventDropped.Reason reason, int count) {
        this.logSource = logSource;
        this.reason = reason;
        this.count = count;
    }
}

/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): a count
 * of events of one log source dropped for one reason.
 */
package obfuscated.app.core;

public final class PendingEvent {
    public final String logSource;
    public final PayloadType reason;
    public final int count;

    public PendingEvent(String logSource, PayloadType reason, int count) {
        this.logSource = logSource;
        this.reason = reason;
        this.count = count;
    }
}

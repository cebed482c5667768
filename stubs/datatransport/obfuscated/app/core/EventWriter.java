/*
 * Stand-in for a Google DataTransport internal (the library is not served here): the
 * event store, whose events and drop counts live in one database.
 */
package obfuscated.app.core;

public final class EventWriter {
    public final Object eventDao;
    public final Object statsDao;

    public EventWriter(EventDao dao) {
        this.eventDao = dao;
        this.statsDao = dao;
    }
}

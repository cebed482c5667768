/*
 * Stand-in for a Google DataTransport internal (under a name the served library lacks): the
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

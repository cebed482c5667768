package obfuscated.app.core;

/** An observer of tables as a TableChangeTracker keeps it (as Room's ObserverWrapper). */
public class ObserverEntry {
}

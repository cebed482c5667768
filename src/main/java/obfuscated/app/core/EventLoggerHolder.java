package obfuscated.app.core;

/** The logger state of the purchase reporter. */
public final class EventLoggerHolder {
}

package obfuscated.app.core;

/** The app-events logger that the purchase copies log through (set when the SDK starts its automatic logging). */
public final class EventsHolder {
    public static EventLogger eventLogger;

    private EventsHolder() {
    }
}

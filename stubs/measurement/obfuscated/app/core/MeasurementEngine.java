/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the engine with its
 * event store and settings.
 */
package obfuscated.app.core;

public final class MeasurementEngine {
    public final EventStore eventStore;
    public final MeasurementConfig settings = new MeasurementConfig();

    public MeasurementEngine(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    /** A part of the engine must exist before use. */
    public static void checkRegistered(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public MeasurementConfig getSettings() {
        return settings;
    }
}

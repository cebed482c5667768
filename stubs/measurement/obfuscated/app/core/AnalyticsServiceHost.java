/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the service that runs
 * the measurement engine.
 */
package obfuscated.app.core;

public final class AnalyticsServiceHost {
    public final MeasurementEngine engine;

    public AnalyticsServiceHost(MeasurementEngine engine) {
        this.engine = engine;
    }
}

/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): a part of the
 * measurement that a ServiceTask2 runs for.
 */
package obfuscated.app.core;

public interface MeasurementComponent {
}

/*
 * Declares a final ChartData subclass that adds no members of its own.
 */
package obfuscated.app.core;

public final class EmptyTask extends ChartData {
}

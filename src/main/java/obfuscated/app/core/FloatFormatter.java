/*
 * Base type for turning a float into display text; each subclass chooses the format.
 */
package obfuscated.app.core;

public abstract class FloatFormatter {
  public abstract String format(float value);
}

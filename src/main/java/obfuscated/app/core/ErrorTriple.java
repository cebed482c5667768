/*
 * Holds a throwable together with two arbitrary values, all set once at construction and never
 * changed.
 */
package obfuscated.app.core;

public final class ErrorTriple {
  public final Throwable cause;
  public final Object first;
  public final Object second;

  public ErrorTriple(final Throwable cause, final Object first, final Object second) {
    this.cause = cause;
    this.first = first;
    this.second = second;
  }
}

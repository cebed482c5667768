package obfuscated.app.core;

/**
 * Abstract type with no members. Subclasses share it only as a common type.
 */
public abstract class EmptyMarker {
}

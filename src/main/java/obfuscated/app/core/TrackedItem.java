package obfuscated.app.core;

/**
 * An item whose removal a RemovalRecord records.
 */
public interface TrackedItem {
}

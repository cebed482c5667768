package obfuscated.app.core;

/** Told when the install referrer was read. */
public interface ReferrerCallback {
}

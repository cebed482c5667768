package obfuscated.app.core;

/** A request that a Facebook dialog was opened for. */
public final class DialogRequest {
}

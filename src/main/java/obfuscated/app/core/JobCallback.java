package obfuscated.app.core;

/** The call that a ScopedOptions task runs on its client (as Play services' RemoteCall). */
public interface JobCallback {
}

package obfuscated.app.core;

/** Work that can be cancelled (a call). */
public interface Cancellable {
    void cancel();
}

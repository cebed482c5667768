/*
 * Stand-in for the Naver Maps SDK's camera-update callback (the SDK is not served): run when a
 * camera move finishes, or when it is cancelled.
 */
package obfuscated.app.core;

public interface Executable {
    void execute();
}

/*
 * Runnable whose run does nothing, shared through one INSTANCE.
 */
package obfuscated.app.core;

public final class NoOpRunnable implements Runnable {
    @Override
    public void run() {
    }
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();
}

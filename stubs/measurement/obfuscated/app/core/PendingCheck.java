/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the
 * delayed check whether the app is still in the background, which registration cancels once it
 * runs in the foreground; the check itself is the measurement's and does nothing here.
 */
package obfuscated.app.core;

public final class PendingCheck implements Runnable {
    @Override
    public void run() {
    }
}

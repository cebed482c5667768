/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * a result that is set once, later (an ads settable future).
 */
package obfuscated.app.core;

public final class PendingAdResult {
    public Object value;
    public boolean done;

    public synchronized void zza(Object value) {
        if (!done) {
            this.value = value;
            done = true;
            notifyAll();
        }
    }
}

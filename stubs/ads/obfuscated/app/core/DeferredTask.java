/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * a task whose work is done later, when flush is called.
 */
package obfuscated.app.core;

public abstract class DeferredTask {
    public abstract void flush();
}

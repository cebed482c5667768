/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * a task of the ads background workers; its run is recorded with the thread that took it.
 */
package obfuscated.app.core;

public abstract class AdWorkerTask {
    public volatile Thread runner;

    public static void zzc(AdWorkerTask task, Thread thread) {
        task.runner = thread;
    }

    public abstract void zza();
}

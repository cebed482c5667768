/*
 * Runs the settings manager's startInitialization with the given context as a Runnable, so an
 * executor can start it.
 */
package obfuscated.app.core;

import android.content.Context;

/**
 * Runs the ads initialisation on an executor thread (kind 0: background, 1: secondary).
 */
public final class AdsInitTask implements Runnable {
    public final AdsSettingsManager settingsManager;
    public final Context context;
    public final int kind;

    public AdsInitTask(AdsSettingsManager settingsManager, Context context, int kind) {
        this.settingsManager = settingsManager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A remote failure is only logged through AdsLog.warn, so nothing is thrown to the
        // executor thread.
        settingsManager.startInitialization(context);
    }
}

/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the
 * registration of trigger URIs when the app comes to the foreground: its handler, its store, whether
 * it is waiting, and the registration (ContextHolder) that it starts again.
 */
package obfuscated.app.core;

import android.os.Handler;
import android.os.Looper;

public final class ScheduledRegistration {
    public final ContextHolder triggerHolder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean active;

    public ScheduledRegistration(ContextHolder triggerHolder) {
        this.triggerHolder = triggerHolder;
    }

    public void init() {
        AppContext.ensureInitialized(triggerHolder.appContext);
    }

    public TriggerStore getStore() {
        return triggerHolder.appContext.triggerStore;
    }

    public MeasurementConfig getConfig() {
        return triggerHolder.getConfig();
    }

    public ContextHolder getTriggerHolder() {
        return triggerHolder;
    }

    public EventLogger getLogger() {
        return triggerHolder.getLogger();
    }
}

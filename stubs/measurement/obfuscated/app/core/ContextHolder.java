/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the measurement's
 * registration of triggers for an app: its root, the retry delay and its task,
 * the triggers waiting, its log. Registering needs the system's measurement API, which is not here:
 * a registration only logs how many triggers wait.
 */
package obfuscated.app.core;

import java.util.ArrayList;
import java.util.List;

public class ContextHolder implements MeasurementComponent {
    public final AppContext appContext;
    public int backoffSeconds = 1;
    public boolean registering;
    public boolean lastErrorBackground;
    public RetryTask retryTask;
    private final List<TriggerUri> pendingTriggers = new ArrayList<>();
    private AppContextProvider identity;

    public ContextHolder(AppContext appContext) {
        this.appContext = appContext;
    }

    public EventLogger getLogger() {
        return appContext.eventLogger;
    }

    public void init() {
        AppContext.ensureInitialized(appContext);
    }

    public MeasurementConfig getConfig() {
        return appContext.config;
    }

    public TriggerStore getStore() {
        return appContext.triggerStore;
    }

    public List<TriggerUri> getPendingTriggers() {
        return pendingTriggers;
    }

    /** The app whose triggers these are: this package. */
    public synchronized AppContextProvider getIdentity() {
        if (identity == null) {
            identity = new AppContextProvider(appContext.context, appContext.context.getPackageName());
        }
        return identity;
    }

    public void scheduleRegistration() {
        getLogger().debugLog.log("Trigger URIs waiting", pendingTriggers.size());
    }
}

/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the measurement's
 * root, which holds its log, its settings, its stored triggers, its worker thread and its client of the measurement service. The
 * transport copy (DependencyContainer) makes one from the application context too, and gets the
 * context from it as from a provider.
 */
package obfuscated.app.core;

import android.content.Context;

public class AppContext implements ValueSupplier {
    public final Context context;
    public final EventLogger eventLogger = new EventLogger();
    public final MeasurementConfig config = new MeasurementConfig();
    public final TriggerStore triggerStore = new TriggerStore();
    public final WorkerScheduler scheduler = new WorkerScheduler();
    private MeasurementServiceClient serviceClient;

    public AppContext(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }

    public synchronized MeasurementServiceClient getServiceClient() {
        if (serviceClient == null) {
            serviceClient = new MeasurementServiceClient(this);
        }
        return serviceClient;
    }

    /** A part of the measurement must have been created before it is used. */
    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the client of the
 * measurement service. No service is bound here (service stays null), so its calls find none.
 */
package obfuscated.app.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdl;

import java.util.ArrayList;
import java.util.List;

public class MeasurementServiceClient implements MeasurementComponent {
    public final AppContext appContext;
    public ServiceProxy service;
    private final Dispatcher dispatcher = new Dispatcher();

    public MeasurementServiceClient(AppContext appContext) {
        this.appContext = appContext;
    }

    public EventLogger zzj() {
        return appContext.eventLogger;
    }

    public void checkOnWorkerThread() {
        appContext.scheduler.checkOnWorkerThread();
    }

    /** The client is ready once it exists. */
    public void checkInitialized() {
    }

    /** The app's settings for a call to the service. */
    public ConfigParams buildConfig(boolean forUpload) {
        return new ConfigParams(appContext.context != null ? appContext.context.getPackageName() : null, forUpload);
    }

    public void enqueue(Runnable task) {
        appContext.scheduler.post(task);
    }

    /** Called after each call to the service (the service's idle timer would restart here). */
    public void afterRemoteCall() {
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    /** Sends results back to a caller in another process. */
    public class Dispatcher {
        public void sendList(zzdl receiver, List list) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("r", new ArrayList(list));
            try {
                receiver.zza(bundle);
            } catch (RemoteException e) {
                zzj().errorLog.log("Error returning bundle list to wrapper", e);
            }
        }
    }
}

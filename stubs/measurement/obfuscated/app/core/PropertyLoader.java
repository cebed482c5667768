/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): reads the
 * conditional user properties from the measurement service into result, and wakes whoever waits on
 * it.
 */
package obfuscated.app.core;

import android.os.RemoteException;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class PropertyLoader implements Runnable {
    public final MeasurementServiceClient client;
    public final AtomicReference result;
    public final String origin;
    public final String name;
    public final ConfigParams config;

    public PropertyLoader(MeasurementServiceClient client, AtomicReference result, String origin, String name, ConfigParams config) {
        this.client = client;
        this.result = result;
        this.origin = origin;
        this.name = name;
        this.config = config;
    }

    @Override
    public void run() {
        synchronized (result) {
            try {
                if (client.service == null) {
                    client.zzj().errorLog.logWithPrefix(origin, "Failed to get conditional properties; not connected to service", name);
                    result.set(Collections.emptyList());
                    return;
                }
                result.set(client.service.getConditionalProperties(origin, name, config));
                client.afterRemoteCall();
            } catch (RemoteException e) {
                client.zzj().errorLog.log("Failed to get conditional properties; remote exception", origin, name, e);
                result.set(Collections.emptyList());
            } finally {
                result.notify();
            }
        }
    }
}

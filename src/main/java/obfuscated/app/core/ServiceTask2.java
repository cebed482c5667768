/*
 * Packs three kinds of work into one Runnable, chosen by the constructor used, with its generic
 * fields holding different types for each kind. Kind 0 fetches a URL over HTTP on the worker
 * thread and posts status, headers, body or the IOException back through dispatchResult as an
 * UploadResultTask. Kind 1 builds config on the service client and enqueues a PropertyLoader that
 * fills the given AtomicReference. Kind 2, handled by the switch default, asks the remote proxy
 * for conditional properties and sends a list, possibly empty, to the receiver.
 */
package obfuscated.app.core;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.internal.measurement.zzdl;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceTask2
  implements Runnable
{
    /**
     * Holds the origin string for kind 1, the UploadCallback for kind 0 and the ConfigParams for
     * kind 2.
     */
    public final Object arg;
    /**
     * Selects the branch in run; kind 2 lands in the default case.
     */
    public final int kind;
    /**
     * Holds the AtomicReference for kind 1, the URL for kind 0 and the name string for kind 2.
     */
    public final Serializable payload;
    public final MeasurementComponent target;
    public final Object extra;
    public final String tag;
    
    public ServiceTask2(ContextHolder holder, AtomicReference result, String origin, String name) {
        kind = 1;
        payload =  result;
        tag = null;
        arg = origin;
        extra = name;
        target = holder;
    }

    public ServiceTask2(AppService service, String id, URL url, UploadCallback params) {
        kind = 0;
        target =  service;
        // An empty id fails here, during construction, before any field is set.
        Checks.checkNotEmpty(id);
        payload = url;
        arg = params;
        tag = id;
        extra = null;
    }

    public ServiceTask2(MeasurementServiceClient client, String origin, String name, ConfigParams config, zzdl receiver) {
        kind = 2;
        tag = origin;
        payload =  name;
        arg =  config;
        extra = receiver;
        target =  client;
    }
    
    /**
     * Casts target to AppService, so it fits only kind 0; the result is posted through zzl()
     * rather than handled on this thread.
     */
    public final void dispatchResult(int code, IOException error, byte[] body, Map headers)
    {
      ((AppService)target).zzl().post(new UploadResultTask(this, code, error, body, headers));
    }
    
    @Override
    public final void run()
    {
        switch (kind) {
            default:
                ArrayList list = new ArrayList();
                try {
                    ServiceProxy proxy = ((MeasurementServiceClient) target).service;
                    // A null proxy means no connection; the return still runs the finally block,
                    // so the receiver gets the empty list.
                    if (proxy == null)
                    {
                        ((MeasurementServiceClient) target).zzj().errorLog
                        .logWithPrefix(tag, "Failed to get conditional properties; not connected to service", (String) payload);
                        return;
                    }

                    Preconditions.checkNotNull((ConfigParams) arg);
                    // afterRemoteCall runs only when the remote call succeeded.
                    list = ResultParser.toArrayList(proxy.getConditionalProperties(tag, (String) payload, (ConfigParams) arg));
                    ((MeasurementServiceClient) target).afterRemoteCall();
                }
                catch (RemoteException e)
                {
                    ((MeasurementServiceClient) target).zzj().errorLog
                            .log("Failed to get conditional properties; remote exception", tag, (String) payload, e);
                    // The finally block below runs on every exit from the try, so the receiver
                    // gets the list exactly once, empty after any failure.
                    return;
                } finally {
                    ((MeasurementServiceClient) target).getDispatcher().sendList((zzdl) extra, list);
                }
                return;
            case 1:
                MeasurementServiceClient serviceClient = ((AppContext) ((ContextHolder) target).appContext).getServiceClient();
                AtomicReference result = (AtomicReference) payload;
                String packageName = (String) arg;
                String name = (String) extra;
                // Thread and initialization checks precede building the config passed to the
                // loader.
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                ConfigParams configParams = serviceClient.buildConfig(false);
                serviceClient.enqueue(new PropertyLoader(serviceClient, result, packageName, name, configParams));
                return;
            case 0:
                WorkerScheduler scheduler = ((AppContext) ((AppService) target).appContext).scheduler;
                AppContext.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                int code = 0;
                Map headers = null;
                HttpURLConnection httpURLConnection = null;
                byte[] body;

                try {
                    URL url = (URL) payload;
                    // Obtains the connection under the "client-measurement" tag; a non-HTTP
                    // connection throws an IOException, which is reported below with code 0 and
                    // null headers.
                    URLConnection connection = zzcv.zza().zza(url, "client-measurement");
                    if ((connection instanceof HttpURLConnection)) {
                        httpURLConnection = (HttpURLConnection) connection;
                        httpURLConnection.setDefaultUseCaches(false);
                        // 60 s connect and 61 s read timeouts; caching and redirect following are
                        // off, so a 3xx comes back as its own status code.
                        httpURLConnection.setConnectTimeout(60000);
                        httpURLConnection.setReadTimeout(61000);
                        httpURLConnection.setInstanceFollowRedirects(false);
                        httpURLConnection.setDoInput(true);

                    } else {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    // Reads status, then headers, then body; an IOException at any step reports
                    // what was read so far, e.g. a failure on the body reports the status and
                    // headers with a null body.
                    code = httpURLConnection.getResponseCode();
                    headers = httpURLConnection.getHeaderFields();
                    body = AppService.readResponse(httpURLConnection);
                } catch (IOException e) {
                    if (httpURLConnection != null)
                        httpURLConnection.disconnect();
                    dispatchResult(code, e, null, headers);
                    return;
                } catch (Throwable t) {
                    // report what was read so far, then let the failure propagate
                    if (httpURLConnection != null)
                        httpURLConnection.disconnect();
                    dispatchResult(code, null, null, headers);
                    throw t;
                }
                // On success the connection is closed before the body is dispatched.
                httpURLConnection.disconnect();
                dispatchResult(code, null, body, headers);
                return;
            }

    }
}

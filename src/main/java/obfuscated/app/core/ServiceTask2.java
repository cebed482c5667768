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
    public final Object arg;
    public final int kind;
    public final Serializable payload;
    public final MeasurementComponent target;
    public final Object extra;
    public final String tag;
    
    public ServiceTask2(ContextHolder paramContextHolder, AtomicReference paramAtomicReference, String paramString1, String paramString2) {
        kind = 1;
        payload =  paramAtomicReference;
        tag = null;
        arg = paramString1;
        extra = paramString2;
        target = paramContextHolder;
    }

    public ServiceTask2(AppService paramAppService, String paramString, URL paramURL, UploadCallback paramRequestParams) {
        kind = 0;
        target =  paramAppService;
        Checks.checkNotEmpty(paramString);
        payload = paramURL;
        arg = paramRequestParams;
        tag = paramString;
        extra = null;
    }

    public ServiceTask2(MeasurementServiceClient paramServiceClient2, String paramString1, String paramString2, ConfigParams paramConfigParams, zzdl paramZzdl) {
        kind = 2;
        tag = paramString1;
        payload =  paramString2;
        arg =  paramConfigParams;
        extra = paramZzdl;
        target =  paramServiceClient2;
    }
    
    public final void dispatchResult(int paramInt, IOException paramIOException, byte[] paramArrayOfByte, Map paramMap)
    {
      ((AppService)target).zzl().post(new UploadResultTask(this, paramInt, paramIOException, paramArrayOfByte, paramMap));
    }
    
    @Override
    public final void run()
    {
        switch (kind) {
            default:
                String tag = (String) this.tag;
                ArrayList list = new ArrayList();
                try {
                    ServiceProxy proxy = ((MeasurementServiceClient) target).service;
                    if (proxy == null)
                    {
                        ((MeasurementServiceClient) target).zzj().errorLog
                        .logWithPrefix(tag, "Failed to get conditional properties; not connected to service", (String) payload);
                        return;
                    }

                    Preconditions.checkNotNull((ConfigParams) arg);
                    list = ResultParser.toArrayList(proxy.getConditionalProperties(tag, (String) payload, (ConfigParams) arg));
                    ((MeasurementServiceClient) target).afterRemoteCall();
                }
                catch (RemoteException localRemoteException)
                {
                    ((MeasurementServiceClient) target).zzj().errorLog
                            .log("Failed to get conditional properties; remote exception", tag, (String) payload, localRemoteException);
                    return;
                } finally {
                    ((MeasurementServiceClient) target).getDispatcher().sendList((zzdl) extra, list);
                }
                return;
            case 1:
                MeasurementServiceClient serviceClient = ((AppContext) ((ContextHolder) target).appContext).getServiceClient();
                java.util.concurrent.atomic.AtomicReference atomicReference = (java.util.concurrent.atomic.AtomicReference) payload;
                String packageName = (String) arg;
                String str = (String) extra;
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                ConfigParams configParams = serviceClient.buildConfig(false);
                serviceClient.enqueue(new PropertyLoader(serviceClient, atomicReference, packageName, str, configParams));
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
                    URL uRL = (URL) payload;
                    URLConnection localURLConnection2 = zzcv.zza().zza(uRL, "client-measurement");
                    if ((localURLConnection2 instanceof HttpURLConnection)) {
                        httpURLConnection = (HttpURLConnection) localURLConnection2;
                        httpURLConnection.setDefaultUseCaches(false);
                        httpURLConnection.setConnectTimeout(60000);
                        httpURLConnection.setReadTimeout(61000);
                        httpURLConnection.setInstanceFollowRedirects(false);
                        httpURLConnection.setDoInput(true);

                    } else {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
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
                httpURLConnection.disconnect();
                dispatchResult(code, null, body, headers);
                return;
            }

    }
}

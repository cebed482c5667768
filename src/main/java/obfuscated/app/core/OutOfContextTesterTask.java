/*
 * Builds an out-of-context tester object for the ads client API in one of three ways. The no-op
 * path only logs a fallback and yields null, createViaClient asks a RemoteAdCreator, and
 * createViaBroker loads a creator class by name. Both creation paths wrap the context in an
 * ObjectWrapper, run zzbbw.zza on it, and read the zziz flag from the shared flag store. A false
 * flag returns null without any remote call.
 */
package obfuscated.app.core;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzboi;
import com.google.android.gms.internal.ads.zzbom;
import com.google.android.gms.internal.ads.zzbtq;

public final class OutOfContextTesterTask extends ClientApiBrokerTask {
    public final Context context;
    public final zzbom options;

    public OutOfContextTesterTask(Context context, zzboi options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object createNoOp() {
        // Logs under the key out_of_context_tester and returns null as the result.
        ClientApiBroker.logFallback(this.context, "out_of_context_tester");
        return null;
    }

    @Override
    public final Object createViaClient(RemoteAdCreator remoteAdCreator) {
        Context context = this.context;
        ObjectWrapper wrappedContext = new ObjectWrapper(context);
        zzbbw.zza(context);
        zzbbn zzbbn = zzbbw.zziz;
        if (((Boolean) AdConfigHolder.instance.flagStore.zza(zzbbn)).booleanValue()) {
            return remoteAdCreator.createOutOfContextTester(wrappedContext, this.options, 242402000);
        }
        return null;
    }

    @Override
    public final Object createViaBroker() {
        Context context = this.context;
        ObjectWrapper wrappedContext = new ObjectWrapper(context);
        zzbbw.zza(context);
        zzbbn zzbbn = zzbbw.zziz;
        if (!((Boolean) AdConfigHolder.instance.flagStore.zza(zzbbn)).booleanValue()) {
            return null;
        }
        try {
            if (false) {
                throw new RemoteException();
            }
            // The creator class is loaded by its name through RemoteCreatorLoader and cast to
            // OutOfContextTesterCreator.
            OutOfContextTesterCreator outOfContextTesterCreator = (OutOfContextTesterCreator) RemoteCreatorLoader.loadRemoteCreator(context, "com.google.android.gms.ads.DynamiteOutOfContextTesterCreatorImpl", new TaskFactory(7));
            return outOfContextTesterCreator.create(wrappedContext, this.options);
        } catch (RemoteCallException | RemoteException | NullPointerException e) {
            // Remote, binder and null-pointer failures are reported through zzbtq with the call
            // name and give null instead of propagating.
            zzbtq.zza(context).zzh(e, "ClientApiBroker.getOutOfContextTester");
            return null;
        }
    }
}

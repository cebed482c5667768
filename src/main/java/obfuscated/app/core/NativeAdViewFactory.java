/*
 * Supplies a native ad view delegate for two frame layouts through the three creation paths of
 * ClientApiBrokerTask. createViaClient asks a RemoteAdCreator, passing both layouts wrapped in
 * ObjectWrapper. createViaBroker uses either a remotely loaded creator or the broker's local
 * delegate creator, depending on a config flag. createNoOp logs a fallback under
 * native_ad_view_delegate and returns NoOpCallbacks.
 */
package obfuscated.app.core;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbfg;
import com.google.android.gms.internal.ads.zzbfk;
import com.google.android.gms.internal.ads.zzbhc;
import com.google.android.gms.internal.ads.zzbtq;
import com.google.android.gms.internal.ads.zzbts;

public final class NativeAdViewFactory extends ClientApiBrokerTask {
    public final FrameLayout adLayout;
    public final FrameLayout adOverlayLayout;
    public final Context context;
    public final ClientApiBroker clientApiBroker;

    public NativeAdViewFactory(ClientApiBroker clientApiBroker, FrameLayout adLayout, FrameLayout adOverlayLayout, Context context) {
        this.adLayout = adLayout;
        this.adOverlayLayout = adOverlayLayout;
        this.context = context;
        this.clientApiBroker = clientApiBroker;
    }

    @Override // obfuscated.app.core.ClientApiBrokerTask
    public final Object createNoOp() {
        ClientApiBroker.logFallback(this.context, "native_ad_view_delegate");
        return new NoOpCallbacks();
    }

    @Override // obfuscated.app.core.ClientApiBrokerTask
    public final Object createViaClient(RemoteAdCreator remoteAdCreator) {
        return remoteAdCreator.createNativeAdViewDelegate(new ObjectWrapper(this.adLayout), new ObjectWrapper(this.adOverlayLayout));
    }

    @Override // obfuscated.app.core.ClientApiBrokerTask
    public final Object createViaBroker() {
        Context context = this.context;
        zzbbw.zza(context);
        // When the flag is false, the local creator at the end is used. When it is true, a failure
        // returns null instead of falling back to the local creator.
        if (((Boolean) AdConfigHolder.instance.flagStore.zza(zzbbw.zzjN)).booleanValue()) {
            try {
                ObjectWrapper wrappedContext = new ObjectWrapper(context);
                ObjectWrapper wrappedAdLayout = new ObjectWrapper(this.adLayout);
                ObjectWrapper wrappedAdOverlayLayout = new ObjectWrapper(this.adOverlayLayout);
                // The context and both layouts are wrapped and passed with a fixed int to the
                // loaded creator. The result is converted by zzbfg.zzdA before being returned.
                return zzbfg.zzdA(((zzbfk) RemoteCreatorLoader.loadRemoteCreator(context, "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl", new TaskFactory(9))).zze(wrappedContext, wrappedAdLayout, wrappedAdOverlayLayout, 242402000));
            } catch (RemoteCallException | RemoteException | NullPointerException e) {
                ClientApiBroker clientApiBroker = this.clientApiBroker;
                // A new error reporter is obtained and stored on the broker at each failure, just
                // before the exception is reported through it.
                clientApiBroker.errorReporter = zzbtq.zza(context);
                ((zzbts) clientApiBroker.errorReporter).zzh(e, "ClientApiBroker.createNativeAdViewDelegate");
                return null;
            }
        }
        return ((zzbhc) this.clientApiBroker.localDelegateCreator).zza(context, this.adLayout, this.adOverlayLayout);
    }
}

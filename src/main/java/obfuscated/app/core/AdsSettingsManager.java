package obfuscated.app.core;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdsSettingsStandIn;

import obfuscated.app.core.support.AdRequestConfig;

/**
 * Mobile ads settings manager. One instance per process; the initialisation flags are guarded by
 * initLock, the remote manager by managerLock.
 */
public final class AdsSettingsManager {
    private static AdsSettingsManager instance;

    public final Object initLock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Object manager;
    public Object requestConfiguration = new AdRequestConfig();

    public static synchronized AdsSettingsManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingsManager();
        }
        return instance;
    }

    /** Binds the settings manager of the ads service. */
    public void createManager(Context context) {
        if (manager == null) {
            manager = new AdsSettingsStandIn(context);
        }
    }

    /** Asks the manager to initialise; it reports through the AdsSettingsCallback given to zzs. */
    public void startInitialization(Context context) {
        try {
            ((AdManagerInterface) manager).zzk();
        } catch (RemoteException e) {
            AdsLog.warn("MobileAdsSettingManager initialization failed", e);
        }
    }
}

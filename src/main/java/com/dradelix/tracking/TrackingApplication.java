package com.dradelix.tracking;

import android.os.RemoteException;

import com.facebook.FacebookSdk;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbdq;
import com.google.android.gms.internal.ads.zzboi;
import com.kakao.sdk.common.KakaoSdk;

import obfuscated.app.core.AdConfigHolder;
import obfuscated.app.core.AdManagerInterface;
import obfuscated.app.core.support.AdRequestConfig;
import obfuscated.app.core.AdsInitTask;
import obfuscated.app.core.AdsLog;
import obfuscated.app.core.AdsSettingsCallback;
import obfuscated.app.core.AdsSettingsManager;
import obfuscated.app.core.AppIdentifier;
import obfuscated.app.core.BaseApplication;
import obfuscated.app.core.ConfigStore;
import obfuscated.app.core.ExecutorsHolder;
import obfuscated.app.core.RequestConfigParcel;

/**
 * Application entry point. It keeps a static instance, initialises the Kakao and Facebook SDKs,
 * sets the client identifier, and starts ads initialisation once.
 */
public class TrackingApplication extends BaseApplication{
    public static TrackingApplication instance;
    // 애플리케이션이 초기화될 때 호출
    @Override
    public final void onCreate() {
        super.onCreate();
        // Stays null until the Application has been created.
        instance = this;

        // 카카오 sdk 앱키 설정
        KakaoSdk.init(this, getString(R.string.kakao_app_key));
        // Facebook SDK, which the login screen's LoginButton needs; the manifest turns its automatic
        // app events and advertising id off.
        FacebookSdk.sdkInitialize(this);
        ConfigStore configStore = ConfigStore.getInstance(this);

        AppIdentifier appIdentifier = new AppIdentifier("YOUR_CLIENT_ID");

        // The client and its handle are replaced only when the identifier differs, so a matching
        // identifier keeps the existing handle.
        if(!appIdentifier.equals(configStore.client)) {
            configStore.client = appIdentifier;
            configStore.clientHandle = appIdentifier.createHandle(configStore);
        }
        AdsSettingsManager settingsInstance = AdsSettingsManager.getInstance();
        // Both flags are checked and set under initLock, so only the first caller goes on. Every
        // later call returns here.
        synchronized (settingsInstance.initLock) {
            if (settingsInstance.initializing) return;
            if (settingsInstance.initialized) return;
            settingsInstance.initializing = true;
        }

        synchronized (settingsInstance.managerLock) {
            try {
                settingsInstance.createManager(this);
                ((AdManagerInterface) settingsInstance.manager).zzs(new AdsSettingsCallback(settingsInstance));
                ((AdManagerInterface) settingsInstance.manager).zzo(new zzboi());
                // request 설정
                AdRequestConfig requestConfiguration = (AdRequestConfig) settingsInstance.requestConfiguration;

                // -1 means the tag is unset. The parcel is sent only when at least one of the two
                // tags is set.
                if (requestConfiguration.childDirectedTag != -1 || requestConfiguration.underAgeTag != -1) {
                    try {
                        ((AdManagerInterface) settingsInstance.manager).zzu(new RequestConfigParcel(requestConfiguration));
                    } catch (RemoteException e) {
                        AdsLog.error("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                // A failure is logged, and initialisation still continues below.
                AdsLog.warn("MobileAdsSettingManager initialization failed", e);
            }
            // initialize
            zzbbw.zza(this);
            // Chooses the thread: the background executor when the first flag pair is true, the
            // secondary executor for the second pair, and otherwise the calling thread.
            if ((Boolean) zzbdq.zza.zze() && ((Boolean) AdConfigHolder.instance.flagStore.zza(zzbbw.zzkk))) {
                AdsLog.info("Initializing on bg thread");
                ExecutorsHolder.backgroundExecutor.execute(new AdsInitTask(settingsInstance, this, 0));
            } else if ((Boolean) zzbdq.zzb.zze() && (Boolean) AdConfigHolder.instance.flagStore.zza(zzbbw.zzkk)) {
                ExecutorsHolder.secondaryExecutor.execute(new AdsInitTask(settingsInstance, this, 1));
            } else {
                AdsLog.info("Initializing on calling thread");
                settingsInstance.startInitialization(this);
            }
        }
    }

}

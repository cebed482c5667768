package obfuscated.app.core;

import com.facebook.internal.FeatureManager;

/** Checks a Facebook SDK feature and tells its handler (as FeatureManager.checkFeature); a feature is on when its gatekeeper says so. */
public final class FeatureRegistry {
    private FeatureRegistry() {
    }

    public static void register(FeatureHandler handler, FeatureManager.Feature feature) {
        handler.onCompleted(SettingsFlags.getBoolean("FBSDKFeature" + feature.name(), EventDefaults.applicationId, false));
    }
}

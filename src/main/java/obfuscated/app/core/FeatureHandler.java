package obfuscated.app.core;

import android.util.Log;

/**
 * Told whether a Facebook SDK feature is on, by kind: 0 advanced matching, 1 privacy protection,
 * 2 restrictive data filtering, 3 event deactivation.
 */
public final class FeatureHandler {
    public final int kind;

    public FeatureHandler(int kind) {
        this.kind = kind;
    }

    public void onCompleted(boolean enabled) {
        Log.d("FeatureManager", "feature " + kind + (enabled ? " on" : " off"));
    }
}

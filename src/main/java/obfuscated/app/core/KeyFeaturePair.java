/*
 * Immutable pair of an ApiKey and a Feature. equals, hashCode and toString all take both fields
 * into account.
 */
package obfuscated.app.core;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ApiKey;

import java.util.Arrays;

public final class KeyFeaturePair {
    public final ApiKey key;
    public final Feature feature;

    public KeyFeaturePair(ApiKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // null and objects of any other type are never equal to this pair.
        if (obj != null && (obj instanceof KeyFeaturePair)) {
            KeyFeaturePair keyFeaturePair = (KeyFeaturePair) obj;
            if (ObjectHelpers.objectsEqual(this.key, keyFeaturePair.key) && ObjectHelpers.objectsEqual(this.feature, keyFeaturePair.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines key and feature in that order, so pairs that are equal field by field
        // get the same hash.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        MixedDelegate helper = ObjectHelpers.describe(this);
        helper.addParam(this.key, "key");
        helper.addParam(this.feature, "feature");
        return helper.toString();
    }
}

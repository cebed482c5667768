package obfuscated.app.core;

import java.util.Arrays;

/**
 * Value pair of a key and a feature.
 */
public final class KeyFeaturePair {
    public final ClientKey key;
    public final Feature feature;

    public KeyFeaturePair(ClientKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or non-pair argument is never equal.
        if (obj != null && (obj instanceof KeyFeaturePair)) {
            KeyFeaturePair keyFeaturePair = (KeyFeaturePair) obj;
            if (ImageOptions.equal(this.key, keyFeaturePair.key) && ImageOptions.equal(this.feature, keyFeaturePair.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Covers exactly the two fields that equals compares. Keep the two methods in step.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        MixedDelegate helper = ImageOptions.describe(this);
        helper.add(this.key, "key");
        helper.add(this.feature, "feature");
        return helper.toString();
    }
}

/*
 * Holds an ad request's settings, copied field by field from an AdConfigBuilder in the
 * constructor. The three sets are unmodifiable views over the builder's own sets, so later changes
 * to those sets still show through. The keywords list and both bundles are the builder's objects
 * themselves. Only timestamp can be reassigned.
 */
package obfuscated.app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class AdConfig {
    public long timestamp = 0;

    public final ArrayList keywords;

    public final Set testDeviceIds;

    public final Bundle extras;

    public final int requestType;

    public final Set customTargetIds;

    public final Bundle mediationExtras;

    public final Set excludedCategories;

    public final boolean designedForFamilies;

    public final int maxAdRating;

    /**
     * A null set in the builder makes Collections.unmodifiableSet throw NullPointerException, so
     * all three sets must be present.
     */
    public AdConfig(AdConfigBuilder builder) {
        this.keywords = builder.keywords;
        this.testDeviceIds = Collections.unmodifiableSet(builder.testDeviceIds);
        this.extras = builder.extras;
        // The wrapped map is not kept; the call only rejects a null map.
        Collections.unmodifiableMap(builder.networkExtras);
        this.requestType = builder.requestType;
        this.customTargetIds = Collections.unmodifiableSet(builder.customTargetIds);
        this.mediationExtras = builder.mediationExtras;
        this.excludedCategories = Collections.unmodifiableSet(builder.excludedCategories);
        this.designedForFamilies = builder.designedForFamilies;
        this.maxAdRating = builder.maxAdRating;
    }
}

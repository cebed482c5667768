package obfuscated.app.core;

import com.google.android.gms.common.Feature;

/**
 * An ItemSet of features that also holds a reference to a JobCallback.
 */
public final class ScopedOptions extends ItemSet {
    public final JobCallback owner;

    public ScopedOptions(JobCallback jobCallback, Feature[] featureArr, boolean z, int i) {
        super(featureArr, z, i);
        this.owner = jobCallback;
    }
}

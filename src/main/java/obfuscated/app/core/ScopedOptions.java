package obfuscated.app.core;

import com.google.android.gms.common.Feature;

/**
 * An ItemSet of features that also holds a reference to a JobCallback.
 */
public final class ScopedOptions extends ItemSet {
    public final JobCallback owner;

    public ScopedOptions(JobCallback owner, Feature[] features, boolean state, int type) {
        super(features, state, type);
        this.owner = owner;
    }
}

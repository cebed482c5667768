/*
 * Base for holders tied to a fragment that hands the fragment and tag to FragmentViolation, then
 * checks the fragment through KotlinIntrinsics.checkParameterNotNull.
 */
package obfuscated.app.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class AbstractFragmentHolder extends FragmentViolation {

    public AbstractFragmentHolder(@NonNull Fragment fragment, @NonNull String tag) {
        super(fragment, tag);
        KotlinIntrinsics.checkParameterNotNull(fragment, "fragment");
    }
}

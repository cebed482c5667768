package obfuscated.app.core;

import androidx.annotation.NonNull;

public abstract class AbstractFragmentHolder extends BaseFragmentHolder {

    /**
     * fragment is checked for null only after super has received it.
     */
    public AbstractFragmentHolder(@NonNull HostFragment fragment, @NonNull String tag) {
        super(fragment, tag);
        AbstractCallbackBase2.checkParameterNotNull(fragment, "fragment");
    }
}

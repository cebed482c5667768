/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): the store of the SDK's second job
 * (CAppOnlyService), a preference file of its own per kind with the same keys as PreferenceStore.
 */
package obfuscated.app.core;

import android.content.Context;

public class CAppOnlyStore extends PreferenceStore {

    public CAppOnlyStore(Context context, int kind) {
        super(context, "cApp" + kind);
    }
}

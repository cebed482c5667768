/*
 * Wraps a preference store, named by resolving the given file name through the shared utils, and
 * commits one fixed key when the deferred task is flushed.
 */
package obfuscated.app.core;

import android.content.Context;

public final class DeferredStore extends DeferredTask {
    public final AdsPreferenceStore store;
    public final String key;

    public DeferredStore(Context context, String filename, String key) {
        super();
        String name = AdsServices.instance.utils.resolvePreferencesName(context, filename);
        this.store = new AdsPreferenceStore(name);
        this.key = key;
    }

    @Override
    public final void flush() {
        this.store.commit(this.key);
    }
}

/*
 * Stand-in for a Google Mobile Ads SDK internal (ads are not rebuilt):
 * a preference file of the ads SDK whose values are set first and committed key by key; it keeps
 * them in memory.
 */
package obfuscated.app.core;

import java.util.HashMap;

public final class AdsPreferenceStore {
    public final String name;
    public final HashMap pending = new HashMap();
    public final HashMap committed = new HashMap();

    public AdsPreferenceStore(String name) {
        this.name = name;
    }

    public synchronized void put(String key, Object value) {
        pending.put(key, value);
    }

    /** Commits the pending value of key, if there is one. */
    public synchronized void commit(String key) {
        if (pending.containsKey(key)) {
            committed.put(key, pending.remove(key));
        }
    }
}

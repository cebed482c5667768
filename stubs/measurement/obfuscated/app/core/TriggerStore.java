/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the
 * stored trigger URIs' keys and values, kept in memory, and whether the app was last seen in the
 * foreground.
 */
package obfuscated.app.core;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TriggerStore {
    public final AtomicBoolean foregroundFlag = new AtomicBoolean();
    private SparseArray<Long> stored = new SparseArray<>();

    public synchronized SparseArray<Long> getAll() {
        return stored.clone();
    }

    public synchronized void setAll(SparseArray<Long> values) {
        stored = values.clone();
    }
}

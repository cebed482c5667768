/*
 * Holds a deque of strings that is restored from shared preferences under KEY. create loads it,
 * peek reads the head, and remove deletes an item and saves the items left. peek and remove are
 * synchronized on the queue; the save itself runs on the executor.
 */
package obfuscated.app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * A queue of strings kept in shared preferences; each change is saved on the executor.
 */
public final class PrefsQueue {
    public static final String KEY = "topic_operation_queue";
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences prefs;
    public final Executor executor;

    private PrefsQueue(SharedPreferences prefs, Executor executor) {
        this.prefs = prefs;
        this.executor = executor;
    }

    public static PrefsQueue create(SharedPreferences prefs, Executor executor) {
        PrefsQueue queue = new PrefsQueue(prefs, executor);
        String saved = prefs.getString(KEY, "");
        if (!TextUtils.isEmpty(saved)) {
            // The saved form is the items joined by commas, so "a,b" loads as a then b. A missing
            // or empty value leaves the queue empty.
            Collections.addAll(queue.items, saved.split(","));
        }
        return queue;
    }

    public final synchronized String peek() {
        return this.items.peek();
    }

    public final synchronized boolean remove(String item) {
        boolean removed = this.items.remove(item);
        if (removed) {
            // The join is taken while the lock is held, so the executor writes the state right
            // after this removal. Nothing is saved when no equal item was found.
            String joined = TextUtils.join(",", this.items);
            this.executor.execute(() -> this.prefs.edit().putString(KEY, joined).commit());
        }
        return removed;
    }
}

/*
 * Keeps topic operations in a PrefsQueue backed by SharedPreferences and an executor. open creates
 * the queue, and store stays null until then, so it must run before readToken or removeToken. All
 * three methods synchronize on the instance.
 */
package obfuscated.app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TokenStore {
    public final Executor executor;
    public PrefsQueue store;
    public final SharedPreferences prefs;
    public static WeakReference instanceRef;

    public TokenStore(SharedPreferences prefs, ScheduledExecutorService executor) {
        this.executor = executor;
        this.prefs = prefs;
    }

    public final synchronized void open() {
        this.store = PrefsQueue.create(this.prefs, this.executor);
    }

    public final synchronized TopicOperation readToken() {
        String stored = this.store.peek();
        if (!TextUtils.isEmpty(stored)) {
            // A limit of -1 keeps trailing empty parts: "a!b" gives (a, b), "a!" gives (a, ""),
            // while "a" or "a!b!c" yield null.
            String[] parts = stored.split("!", -1);
            if (parts.length == 2) {
                return new TopicOperation(parts[0], parts[1]);
            }
        }
        return null;
    }



    public final synchronized void removeToken(TopicOperation token) {
        // Removes the entry by the token's serialized form.
        this.store.remove(token.serialized);
    }
}

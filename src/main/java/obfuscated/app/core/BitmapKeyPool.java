package obfuscated.app.core;

import java.util.ArrayDeque;

/** Keeps up to 20 bitmap pool keys for reuse, so lookups don't allocate a key each time. */
public final class BitmapKeyPool {
    public final ArrayDeque<BitmapKey> keys = new ArrayDeque<>();

    public void recycle(BitmapKey key) {
        if (keys.size() < 20) {
            keys.offer(key);
        }
    }
}

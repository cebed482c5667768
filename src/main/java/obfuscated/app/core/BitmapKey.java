/*
 * Identifies a bitmap by byte size and config so that equal pairs compare and hash alike, and
 * returns itself to its owning pool when offered for reuse.
 */
package obfuscated.app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public final class BitmapKey implements Poolable {
    public final BitmapKeyPool pool;
    public int size;
    public Bitmap.Config config;

    public BitmapKey(BitmapKeyPool pool) {
        this.pool = pool;
    }

    @Override
    public final void offer() {
        // Hands this instance back to the pool that was passed at construction.
        this.pool.recycle(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BitmapKey) {
            BitmapKey other = (BitmapKey) o;
            if (this.size == other.size && Util.bothNullOrEqual(this.config, other.config)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        Bitmap.Config config = this.config;
        // Size is scaled by 31 before the config hash is added, so size 100 with a null config
        // gives 3100.
        return size * 31 + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return SizeConfigFormatter.format(this.size, this.config);
    }
}

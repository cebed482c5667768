package obfuscated.app.core;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/** The named directory under the app's internal cache directory, for a Glide disk cache. */
public final class DiskCacheStore implements DiskLruCacheFactory.CacheDirectoryGetter {
    public final Context context;
    public final String name;

    public DiskCacheStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public File getCacheDirectory() {
        File cacheDir = context.getCacheDir();
        return cacheDir == null ? null : new File(cacheDir, name);
    }
}

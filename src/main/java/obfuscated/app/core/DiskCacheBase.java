package obfuscated.app.core;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

/** A Glide disk cache factory of 250 MB in the directory that the store gives (ImageDiskCache). */
public class DiskCacheBase extends DiskLruCacheFactory {

    public DiskCacheBase(DiskCacheStore store) {
        super(store, 250L * 1024 * 1024);
    }
}

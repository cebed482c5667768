package obfuscated.app.core;

import android.content.Context;

public final class ImageDiskCache extends DiskCacheBase {
    public ImageDiskCache(Context context) {
        // Disk cache kept under the "image_manager_disk_cache" name for the given context.
        super(new DiskCacheStore(context, "image_manager_disk_cache"));
    }
}
